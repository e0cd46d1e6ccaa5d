package io.solrera.lb.display;

import java.util.List;

import org.cloudsimplus.builders.tables.CloudletsTableBuilder;
import org.cloudsimplus.cloudlets.Cloudlet;

/**
 * Prints the given cloudlets as a table on standard output.
 */
public class CustomCloudletsTableBuilder extends CloudletsTableBuilder {
    public CustomCloudletsTableBuilder(List<? extends Cloudlet> list) {
        super(list);
    }
}
