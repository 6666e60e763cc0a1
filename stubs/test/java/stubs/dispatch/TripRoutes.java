package stubs.dispatch;

import static stubs.dispatch.DispatchServer.fail;
import static stubs.dispatch.DispatchServer.ok;
import static stubs.dispatch.DispatchStore.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubs.dispatch.DispatchServer.Req;
import stubs.dispatch.DispatchStore.Trip;

/**
 * The dispatch stand-in's routes around a trip's end (part of {@link DispatchServer}): giving a ride back, the
 * cancel reasons, cancelling with proof images, and the additional charges a driver requests for a completed trip
 * with their proof images. Upload slots point at the stand-in's own /upload/; a path is accepted once uploaded.
 */
final class TripRoutes {
    private TripRoutes() {
    }

    /** Cancel reasons: id 36 reports a no-show (proof needed), -1 lets the driver type a reason. */
    private static final Object[][] CANCEL_REASONS = {{1, "Customer asked to cancel"}, {2, "Vehicle problem"},
            {3, "Traffic delay"}, {DispatchStore.NO_SHOW_REASON, "Customer No Show"}, {-1, "Other"}};
    /** Charges a driver may request: id, name, quantity based, per stop, price of one (quantity based). */
    private static final Object[][] LINE_ITEMS = {{11, "Parking", false, false, 0.0}, {12, "Tolls", false, true, 0.0},
            {13, "Extra passengers", true, false, 5.0}};

    static void register(DispatchServer s) {
        DispatchStore store = s.store();
        s.on("combook/validate/driver/giverideback", r -> {
            Trip t = store.trip(r.lng("tripReservationId"), null);
            if (t == null || !"ACCEPTED".equals(t.state) || !DispatchServer.mine(r, t)) {
                return fail(1034, "This trip is no longer assigned to you.");
            }
            if (t.tripStatus != DispatchStore.TRIP_NOT_STARTED) return fail(1034, "A trip under way cannot be given back.");
            return ok("You can give this ride back.", null);
        });
        s.on("get/tripcancelreasons/driver/app", r -> {
            JsonArray a = new JsonArray();
            for (Object[] reason : CANCEL_REASONS) {
                a.add(obj("tripCancelReasonId", reason[0], "cancelReason", reason[1], "applyOnDriverApp", "true"));
            }
            return ok(a);
        });
        s.on("combook/driverapp/cancel/trip", r -> {
            Trip t = s.activeTrip(r);
            if (t == null) return fail(1034, "This trip can no longer be cancelled.");
            // Without a reason id the request is the customer no-show report.
            Long reason = r.lng("tripCancelReasonId");
            List<Long> proofs = ids(r.body.get("cancelProofImageIds"));
            boolean noShow = reason == null || reason == DispatchStore.NO_SHOW_REASON;
            if (noShow && (proofs.isEmpty() || !proofs.stream().allMatch(id -> confirmed(store, id, t.reservationId)))) {
                return fail(1002, "Please attach a photo proving the customer did not show.");
            }
            t.tripStatus = DispatchStore.TRIP_CANCELLED;
            t.cancelledBy = "driver";
            t.cancelReasonId = noShow ? Long.valueOf(DispatchStore.NO_SHOW_REASON) : reason;
            t.cancelReason = r.str("cancelReason");
            t.cancelProofIds.addAll(proofs);
            return ok("Trip cancelled.", obj("tripReservationId", t.reservationId, "tripCancelReasonId", t.cancelReasonId,
                    "cancelReason", t.cancelReason, "cancelProofImageIds", r.body.get("cancelProofImageIds")));
        });
        // Cancel proofs: one upload slot per entry of docsAry, then the uploaded path, or a delete.
        s.on("combook/cancel/trip/update/proof", r -> {
            Long id = r.lng("tripReservationId");
            Trip t = id == null ? null : store.trip(id, null);
            if (id != null && (t == null || !DispatchServer.mine(r, t))) return fail(1002, "Trip not found.");
            JsonArray a = new JsonArray();
            JsonElement docs = r.body.get("docsAry");
            for (int i = 0; docs != null && docs.isJsonArray() && i < docs.getAsJsonArray().size(); i++) {
                a.add(slot(s, id, "cancel"));
            }
            return ok(a);
        });
        s.on("combook/cancel/trip/update/proof/path", r -> {
            JsonElement paths = r.body.get("docsPathAry");
            for (JsonElement e : paths != null && paths.isJsonArray() ? paths.getAsJsonArray() : new JsonArray()) {
                JsonArray pair = e.getAsJsonArray();
                if (!uploaded(store, DispatchStore.toLong(pair.get(0).getAsString()), pair.get(1).getAsString())) {
                    return fail(1002, "The image has not been uploaded.");
                }
            }
            return ok("Proof saved.", null);
        });
        s.on("combook/cancel/trip/delete/proof", r -> store.proofs.remove(r.lng("imageId")) == null
                ? fail(1002, "Image not found.") : ok("Proof removed.", null));
        // The proof path of an invoice or cancellation image (CustomerCancellationDialog).
        s.on("user/profile/driver/update/profile-image/path", r -> uploaded(store, r.lng("imageId"), r.str("imagePath"))
                ? ok("Image saved.", null) : fail(1002, "The image has not been uploaded."));

        // Additional charges of a completed trip.
        s.on("invoice/driver/get/additional/charge/request/items", r -> {
            String key = r.str("searchKey");
            JsonArray a = new JsonArray();
            for (Object[] item : LINE_ITEMS) {
                if (key != null && !((String) item[1]).toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT))) continue;
                a.add(obj("invoiceLineItemId", item[0], "invoiceLineItemName", item[1], "enableQtyBaseRequest", item[2],
                        "enableForAddChargeRequestForStop", item[3], "requestUnit", (Boolean) item[2] ? 1 : 0,
                        "lineItemTypeName", (Boolean) item[2] ? "Quantity" : "Amount", "isDeactivated", "false",
                        "count", LINE_ITEMS.length));
            }
            return ok(DispatchServer.page(a, r.integer("offset"), r.integer("limit")));
        });
        s.on("invoice/driver/insertupdate/trip/request", r -> {
            Trip t = store.trip(r.lng("tripReservationId"), null);
            if (t == null || !DispatchServer.mine(r, t) || t.tripStatus != DispatchStore.TRIP_COMPLETED) {
                return fail(1002, "Charges can be requested for your completed trips only.");
            }
            Object[] item = null;
            Long lineItemId = r.lng("invoiceLineItemId");
            for (Object[] i : LINE_ITEMS) if (lineItemId != null && (Integer) i[0] == lineItemId.longValue()) item = i;
            if (item == null) return fail(1002, "Please choose a charge.");
            Long qty = r.lng("requestedLineItemQty");
            JsonElement amount = r.body.get("lineItemAmount");
            if ((Boolean) item[2] ? qty == null || qty <= 0 : amount == null || amount.isJsonNull() || amount.getAsDouble() <= 0) {
                return fail(1002, (Boolean) item[2] ? "Please enter the quantity." : "Please enter the amount.");
            }
            Long detailId = r.lng("invoiceableTripReqLItemDetId");
            JsonObject row = detailId == null || detailId == 0 ? null : charge(store, detailId);
            if (detailId != null && detailId != 0 && (row == null || row.get("status").getAsInt() != 0)) {
                return fail(1002, "This charge can no longer be changed.");
            }
            JsonArray proofs = new JsonArray();
            for (Long id : ids(r.body.get("proofImageIds"))) {
                JsonObject proof = store.proofs.get(id);
                if (proof != null) proofs.add(proof.deepCopy());
            }
            JsonObject line = obj("invoiceLineItemDate", r.str("invoiceLineItemDate"), "lineItemRemarks", r.str("lineItemRemarks"),
                    "requestedLineItemAmount", (Boolean) item[2] ? qty * (Double) item[4] : amount, "requestedLineItemQty", r.body.get("requestedLineItemQty"),
                    "proofDocsAvailable", proofs.size() > 0, "proofDocuments", proofs, "requestedBy", "driver-" + r.driver().id);
            if (row == null) {
                row = obj("invoiceableTripReqLineItemDetailId", store.newId(), "tripReservationId", t.reservationId,
                        "invoiceLineItemId", item[0], "invoiceLineItemName", item[1], "enableQtyBaseRequest", item[2],
                        "requestUnit", (Boolean) item[2] ? 1 : 0, "status", 0, "statusStr", "Requested", "invProcessed", false);
                store.charges.add(row);
            }
            row.add("lineItems", DispatchServer.array(line));
            return ok("Your charge has been requested.", null);
        });
        s.on("invoice/driver/get/trip/request/list", r -> {
            Trip t = store.trip(r.lng("tripReservationId"), null);
            if (t == null || !DispatchServer.mine(r, t)) return fail(1002, "Trip not found.");
            JsonArray a = new JsonArray();
            for (JsonObject row : store.charges) {
                if (row.get("tripReservationId").getAsLong() == t.reservationId) a.add(row.deepCopy());
            }
            return ok(a);
        });
        s.on("invoice/driver/delete/trip/request", r -> {
            JsonObject row = charge(store, r.lng("invoiceableTripReqDetId"));
            if (row == null || row.get("status").getAsInt() != 0) return fail(1002, "This charge can no longer be removed.");
            store.charges.remove(row);
            return ok("Charge removed.", null);
        });
        // Invoice proofs: an upload slot per request; a delete drops the image from its charge too.
        s.on("invoice/driver/insertupdate/proof/image", r -> ok(slot(s, r.lng("tripReservationId"), "invoice")));
        s.on("invoice/driver/delete/proof/image", r -> {
            Long imageId = r.lng("imageId");
            JsonObject row = charge(store, r.lng("invoiceableTripReqDetId"));
            if (store.proofs.remove(imageId) == null) return fail(1002, "Image not found.");
            for (JsonElement line : row == null ? new JsonArray() : row.getAsJsonArray("lineItems")) {
                JsonArray docs = line.getAsJsonObject().getAsJsonArray("proofDocuments");
                for (int i = docs.size() - 1; i >= 0; i--) {
                    if (docs.get(i).getAsJsonObject().get("imageId").getAsLong() == imageId) docs.remove(i);
                }
                line.getAsJsonObject().addProperty("proofDocsAvailable", docs.size() > 0);
            }
            return ok("Image removed.", null);
        });
    }

    /** A new upload slot: imageId, imagePath and the URL to upload to (and to show it from). */
    private static JsonObject slot(DispatchServer s, Long reservationId, String kind) {
        long id = s.store().newId();
        String path = kind + "/" + reservationId + "/" + id + ".png";
        String url = "http://127.0.0.1:" + s.port() + "/upload/" + path;
        JsonObject proof = obj("imageId", id, "imagePath", path, "imagePreSignedUrl", url, "preSignedUrl", url,
                "tripReservationId", reservationId, "confirmed", false);
        s.store().proofs.put(id, proof);
        JsonObject answer = proof.deepCopy();
        answer.remove("confirmed");
        return answer;
    }

    /** Marks the slot's image saved if the app uploaded it to that path. */
    private static boolean uploaded(DispatchStore store, Long imageId, String path) {
        JsonObject proof = imageId == null ? null : store.proofs.get(imageId);
        if (proof == null || !proof.get("imagePath").getAsString().equals(path) || !store.uploads.containsKey("/upload/" + path)) {
            return false;
        }
        proof.addProperty("confirmed", true);
        return true;
    }

    private static boolean confirmed(DispatchStore store, long imageId, long reservationId) {
        JsonObject proof = store.proofs.get(imageId);
        return proof != null && proof.get("confirmed").getAsBoolean()
                && String.valueOf(reservationId).equals(DispatchStore.str(proof, "tripReservationId"));
    }

    private static JsonObject charge(DispatchStore store, Long detailId) {
        for (JsonObject row : store.charges) {
            if (detailId != null && row.get("invoiceableTripReqLineItemDetailId").getAsLong() == detailId) return row;
        }
        return null;
    }

    private static List<Long> ids(JsonElement array) {
        List<Long> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) for (JsonElement e : array.getAsJsonArray()) out.add(e.getAsLong());
        return out;
    }
}
