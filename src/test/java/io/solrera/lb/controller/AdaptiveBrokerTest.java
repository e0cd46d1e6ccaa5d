/*
 * Builds a one-host simulation with two single-PE 1000 MIPS VMs, submits six cloudlets alternating
 * 1000 and 10000 MI, and returns each finished cloudlet's VM id in cloudlet id order.
 */
package io.solrera.lb.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.solrera.lb.exception.SolreRaException;

import java.util.Comparator;
import java.util.List;
import java.util.stream.LongStream;

import org.cloudsimplus.cloudlets.Cloudlet;
import org.cloudsimplus.cloudlets.CloudletSimple;
import org.cloudsimplus.core.CloudSimPlus;
import org.cloudsimplus.datacenters.DatacenterSimple;
import org.cloudsimplus.hosts.HostSimple;
import org.cloudsimplus.resources.PeSimple;
import org.cloudsimplus.vms.VmSimple;
import org.junit.jupiter.api.Test;

/**
 * Runs a small simulation through the broker and reads where each cloudlet ran.
 */
class AdaptiveBrokerTest {

    private static List<Long> run(VmSelectionPolicy policy) {
        CloudSimPlus simulation = new CloudSimPlus();
        AdaptiveBroker broker = new AdaptiveBroker(simulation, policy);
        new DatacenterSimple(simulation, List.of(new HostSimple(100000, 100000, 100000,
                List.of(new PeSimple(1000), new PeSimple(1000)))));
        broker.submitVmList(List.of(new VmSimple(1000, 1), new VmSimple(1000, 1)));
        broker.submitCloudletList(LongStream.of(1, 10, 1, 10, 1, 10)
                .mapToObj(length -> new CloudletSimple(length * 1000, 1)).toList());
        simulation.start();
        // Sorting by id lines the result up with the submission order of the lengths.
        return broker.getCloudletFinishedList().stream().sorted(Comparator.comparingLong(Cloudlet::getId))
                .map(cloudlet -> cloudlet.getVm().getId()).toList();
    }

    @Test
    void withoutPolicySendsEachCloudletWhereItFinishesFirst() {
        // Cost is (pending MI + length) / 1000, ties going to VM 0: cloudlet 0 ties at 1; cloudlet
        // 1 costs 11 vs 10; then 2 vs 11, 12 vs 20, 13 vs 11, 22 vs 21.
        assertEquals(List.of(0L, 1L, 0L, 0L, 1L, 1L), run(null));
    }

    @Test
    void givenPolicyDecides() {
        // The policy returns the second VM for every cloudlet, so the completion-time rule is
        // never used.
        assertEquals(List.of(1L, 1L, 1L, 1L, 1L, 1L), run((cloudlet, list) -> list.get(1)));
    }

    @Test
    void policyChoosingNoVmFails() {
        // A null choice makes the mapper throw, and the exception surfaces from simulation.start.
        assertThrows(SolreRaException.class, () -> run((cloudlet, list) -> null));
    }
}
