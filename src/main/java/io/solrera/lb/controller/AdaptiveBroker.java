package io.solrera.lb.controller;

import io.solrera.lb.exception.SolreRaException;

import java.util.Comparator;
import java.util.List;

import org.cloudsimplus.brokers.DatacenterBrokerSimple;
import org.cloudsimplus.cloudlets.Cloudlet;
import org.cloudsimplus.core.CloudSimPlus;
import org.cloudsimplus.vms.Vm;

/**
 * Broker that sends each cloudlet to the VM its policy picks; with no policy, to the VM
 * on which the cloudlet would finish first.
 */
public class AdaptiveBroker extends DatacenterBrokerSimple implements VmSelectionPolicy {

    private final VmSelectionPolicy policy;

    public AdaptiveBroker(CloudSimPlus simulation, VmSelectionPolicy policy) {
        super(simulation);
        this.policy = policy == null ? this : policy;
    }

    @Override
    protected Vm defaultVmMapper(Cloudlet cloudlet) {
        if (cloudlet.isBoundToVm()) {
            return cloudlet.getVm();
        }
        Vm vm = policy.selectVmForCloudlet(cloudlet, getVmExecList());
        if (vm == null) {
            throw new SolreRaException("No VM selected for cloudlet " + cloudlet.getId());
        }
        return vm;
    }

    @Override
    public Vm selectVmForCloudlet(Cloudlet cloudlet, List<Vm> list) {
        return list.stream()
                .min(Comparator.comparingDouble(vm -> (pendingLength(vm) + cloudlet.getLength()) / vm.getTotalMipsCapacity()))
                .orElse(Vm.NULL);
    }

    /** MI of the cloudlets already sent to the VM and not finished. */
    private long pendingLength(Vm vm) {
        return getCloudletCreatedList().stream()
                .filter(c -> c.getVm() == vm && !c.isFinished())
                .mapToLong(Cloudlet::getLength)
                .sum();
    }
}
