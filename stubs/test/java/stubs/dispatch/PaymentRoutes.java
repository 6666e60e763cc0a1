package stubs.dispatch;

import static stubs.dispatch.DispatchServer.fail;
import static stubs.dispatch.DispatchServer.ok;
import static stubs.dispatch.RegistrationRoutes.list;
import static stubs.dispatch.DispatchStore.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.dispatch.DispatchStore.Driver;

/**
 * The dispatch stand-in's payment routes: each driver's bank account, cards and direct debits, kept in its
 * {@code saved} object under "account", "card" and "directDebit" (lists of the app's CardDetails), and the
 * Stripe setup intents the card screen confirms. A saved bank account or card moves a registering driver's
 * status on (6 none, 7 bank, 8 card, 9 both).
 */
final class PaymentRoutes {
    private final DispatchStore store;

    PaymentRoutes(DispatchServer server) {
        this.store = server.store();
        server.on("payment/driver/update/bank-account", r -> {
            String name = r.str("accountName"), number = r.str("accountNumber"), sortCode = r.str("sortCode");
            Long bank = r.lng("bankDetailId");
            if (blank(name) || blank(number) || blank(sortCode) || bank == null) return fail(1002, "Please enter all the bank details.");
            sortCode = sortCode.replaceAll("[^0-9]", "");
            if (!number.matches("\\d{8}") || sortCode.length() != 6) return fail(1002, "Please enter a valid account number and sort code.");
            Driver d = r.driver();
            JsonArray accounts = list(d, "account");
            long id = accounts.size() > 0 ? accounts.get(0).getAsJsonObject().get("paymentId").getAsLong() : store.newId();
            d.saved.add("account", DispatchServer.array(obj("paymentId", id, "paymentTypeId", r.lng("paymentTypeId"),
                    "accountName", name, "accountNumber", number, "sortCode", sortCode, "bankDetailId", bank,
                    "ibancode", r.str("iBANcode") == null ? "" : r.str("iBANcode"),
                    "swiftcode", r.str("sWIFTcode") == null ? "" : r.str("sWIFTcode"), "defaultCardOrAccount", true)));
            paid(d);
            return ok("Bank account saved.", obj("paymentId", id));
        });
        server.on("getPayment/source/details", r -> ok(obj("card", list(r.driver(), "card"), "account", list(r.driver(), "account"),
                "directDebit", list(r.driver(), "directDebit"), "cash", new JsonArray())));
        server.on("get/default/creditCardDetail", r -> {
            for (JsonElement c : list(r.driver(), "card")) {
                if (c.getAsJsonObject().get("defaultCardOrAccount").getAsBoolean()) return ok(obj("id", c.getAsJsonObject().get("creditCardDetailId")));
            }
            return ok(null);
        });
        server.on("payment/driver/create/setup-intent", r -> {
            String secret = "seti_" + store.newId() + "_secret_" + r.driver().id;
            return ok(obj("client_secret", secret, "clientSecret", secret));
        });
        // The card the Stripe setup confirmed (its payment method id ends in the card's last four digits).
        server.on("payment/driver/update/credit-card", r -> {
            String method = r.str("stripePaymentMethodId");
            if (blank(method) || "null".equals(method)) return fail(1002, "Please enter card details.");
            Driver d = r.driver();
            JsonArray cards = list(d, "card");
            Long replaced = r.lng("creditCardDetailId");
            long id = replaced == null || replaced == 0 ? store.newId() : replaced;
            JsonArray kept = new JsonArray();
            for (JsonElement c : cards) {
                JsonObject card = c.getAsJsonObject();
                if (card.get("creditCardDetailId").getAsLong() == id) continue;
                card.addProperty("defaultCardOrAccount", false);
                kept.add(card);
            }
            kept.add(obj("creditCardDetailId", id, "paymentId", id, "paymentTypeId", 2, "stripePaymentMethodId", method,
                    "creditCardNo", method.substring(Math.max(0, method.length() - 4)), "cardType", "visa",
                    "creditCardExpiryDate", "", "defaultCardOrAccount", true, "scaMigrated", true));
            d.saved.add("card", kept);
            d.cardRegistered = true;
            paid(d);
            return ok("Card added successfully.", obj("creditCardDetailId", id, "payIntentStatus", "succeeded"));
        });
        server.on("update/creditCard/scaConfirmation", r -> {
            for (JsonElement c : list(r.driver(), "card")) {
                if (c.getAsJsonObject().get("creditCardDetailId").getAsLong() == (r.lng("creditCardDetailId") == null ? -1 : r.lng("creditCardDetailId"))) {
                    c.getAsJsonObject().addProperty("scaMigrated", true);
                    return ok("Card confirmed.", null);
                }
            }
            return fail(1002, "Card not found.");
        });
        // A driver the admin let go on without a card.
        server.on("nocard/driver/status", r -> {
            r.driver().saved.addProperty("noCard", true);
            return ok("You can add your card later.", null);
        });
    }

    /** A registering driver's status follows what is saved: 6, +1 with a bank account, +2 with a card. */
    private static void paid(Driver d) {
        if (d.registrationStatus >= RegistrationRoutes.PAYMENT) {
            d.registrationStatus = RegistrationRoutes.PAYMENT + (list(d, "account").size() > 0 ? 1 : 0) + (list(d, "card").size() > 0 ? 2 : 0);
        }
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }
}
