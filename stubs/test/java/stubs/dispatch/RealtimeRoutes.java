package stubs.dispatch;

import static stubs.dispatch.DispatchStore.obj;

import stubs.dispatch.DispatchStore.Trip;

/**
 * The dispatch stand-in's realtime events beyond offers, PINs and cancellations (part of {@link DispatchServer}):
 * a pool job taken by another driver ({@code ACCEPT_JOB_MANUAL} on {@code driverJobPool/<id>}) and a driver
 * unassigned from an accepted booking ({@code COM_BOOK_UNASSIGN_DRIVER_MANUAL} on {@code sio-combooking/driver/<id>}).
 * Each changes the trip in {@link DispatchStore} first, then tells the driver.
 */
public final class RealtimeRoutes {
    private RealtimeRoutes() {
    }

    /** Another driver took the pool job: it leaves the pool and the driver's pool list. */
    public static void poolJobTaken(DispatchServer server, long driverId, long reservationId) {
        Trip t;
        synchronized (server.store()) {
            t = server.existing(reservationId);
            t.state = "TAKEN";
        }
        server.push(driverId, "ACCEPT_JOB_MANUAL", server.store().poolJob(t, "REMOVE_JOB"));
    }

    /** Dispatch takes the booking away from its driver. */
    public static void unassign(DispatchServer server, long reservationId) {
        Trip t;
        long driverId;
        synchronized (server.store()) {
            t = server.existing(reservationId);
            driverId = t.driverId;
            t.driverId = null;
            t.state = "UNASSIGNED";
        }
        server.push(driverId, "COM_BOOK_UNASSIGN_DRIVER_MANUAL", obj("tripReservationId", t.reservationId,
                "driverId", driverId, "sourceAddress", t.sourceAddress, "destinationAddress", t.destinationAddress,
                "travelDateTime", t.travelDateTime));
    }
}
