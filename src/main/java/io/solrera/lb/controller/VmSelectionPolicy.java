/*
 * Strategy contract for choosing which VM from a list receives a cloudlet.
 */
package io.solrera.lb.controller;

import java.util.List;

import org.cloudsimplus.cloudlets.Cloudlet;
import org.cloudsimplus.vms.Vm;

public interface VmSelectionPolicy{

    Vm selectVmForCloudlet(Cloudlet cloudlet, List<Vm> list);
    
}
