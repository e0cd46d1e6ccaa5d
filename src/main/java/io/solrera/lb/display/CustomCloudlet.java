package io.solrera.lb.display;

import org.cloudsimplus.cloudlets.CloudletSimple;

/**
 * Cloudlet of the experiment, of a given length in MI and number of PEs.
 */
public class CustomCloudlet extends CloudletSimple {
    public CustomCloudlet(long length, int pesNumber) {
        super(length, pesNumber);
    }
}
