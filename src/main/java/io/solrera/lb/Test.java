/*
 * Builds a small CloudSim Plus scenario by hand, runs it and prints the finished cloudlets as a
 * table. Three datacenters each get one host, two VMs and six cloudlets go to an AdaptiveBroker,
 * and the simulation then runs to completion before the results are read. The order matters: the
 * broker and datacenters must be registered with the simulation before start, and the finished
 * list is only filled once start has returned.
 */
package io.solrera.lb;

import io.solrera.lb.controller.AdaptiveBroker;
import io.solrera.lb.display.CustomCloudlet;
import io.solrera.lb.display.CustomCloudletsTableBuilder;

import java.io.IOException;
import java.util.List;

import org.cloudsimplus.core.CloudSimPlus;
import org.cloudsimplus.datacenters.DatacenterSimple;
import org.cloudsimplus.hosts.HostSimple;
import org.cloudsimplus.resources.PeSimple;
import org.cloudsimplus.utilizationmodels.UtilizationModelDynamic;
import org.cloudsimplus.vms.VmSimple;

public class Test{

    private static AdaptiveBroker broker0;

    public static void main(String[] args) throws IOException {

        CloudSimPlus simulation = new CloudSimPlus();

        // The broker is created with the simulation it belongs to and null as its second argument.
        broker0 = new AdaptiveBroker(simulation, null);

        long ram = 1000000;//in Megabytes
        long storage = 100000;//in Megabytes
        long bw = 100000;//in Megabits/s
        // Each host has one PE rated at 10000 MIPS, which is ten times the MIPS any VM below asks
        // for.
        HostSimple host0 = new HostSimple(ram, bw, storage, List.of(new PeSimple(10000)));
        HostSimple host1 = new HostSimple(ram, bw, storage, List.of(new PeSimple(10000)));
        
        DatacenterSimple datacenter0 = new DatacenterSimple(simulation, List.of(host0));
        // This datacenter builds its host inline, so all three datacenters hold one identical host
        // each.
        DatacenterSimple datacenter1 = new DatacenterSimple(simulation, List.of(new HostSimple(ram, bw, storage, List.of(new PeSimple(10000)))));
        DatacenterSimple datacenter2 = new DatacenterSimple(simulation, List.of(host1));

        /**
         * cpu, ram, band, size
         */
        VmSimple vm0 = new VmSimple(1000, 1);
        vm0.setRam(1000).setBw(1000).setSize(1000);

        // vm1 has the same CPU as vm0 but much less RAM, bandwidth and image size.
        VmSimple vm1 = new VmSimple(1000, 1);
        vm1.setRam(10).setBw(100).setSize(100);

        UtilizationModelDynamic utilizationModel = new UtilizationModelDynamic(0.5);

        // The first constructor argument alternates between 100000 and 1000000, giving three
        // cloudlets of each size.
        CustomCloudlet cloudlet0 = new CustomCloudlet(100000, 1);
        CustomCloudlet cloudlet1 = new CustomCloudlet(1000000, 1);
        CustomCloudlet cloudlet2 = new CustomCloudlet(100000, 1);
        CustomCloudlet cloudlet3 = new CustomCloudlet(1000000, 1);
        CustomCloudlet cloudlet4 = new CustomCloudlet(100000, 1);
        CustomCloudlet cloudlet5 = new CustomCloudlet(1000000, 1);

        List<CustomCloudlet> cloudletList = List.of(cloudlet0, cloudlet1, cloudlet2, cloudlet3, cloudlet4, cloudlet5);

        // VMs are submitted before cloudlets so the broker has VMs to map the cloudlets onto.
        broker0.submitVmList(List.of(vm0, vm1));
        broker0.submitCloudletList(cloudletList);

        simulation.start();
        // Called after start returns, when the finished list holds what the run completed.
        new CustomCloudletsTableBuilder(broker0.getCloudletFinishedList()).build();
    }

}
