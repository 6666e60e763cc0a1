package stubs.dispatch;

import static stubs.dispatch.DispatchServer.fail;
import static stubs.dispatch.DispatchServer.ok;
import static stubs.dispatch.RegistrationRoutes.list;
import static stubs.dispatch.DispatchStore.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import stubs.dispatch.DispatchServer.Reply;
import stubs.dispatch.DispatchServer.Req;
import stubs.dispatch.DispatchStore.Driver;

/**
 * The dispatch stand-in's payment routes: each driver's bank accounts, cards and direct debits, kept in its
 * {@code saved} object under "account", "card" and "directDebit" (lists of the app's CardDetails, each with its
 * last four digits under "creditCardNo"), and the Stripe setup intents the card screens confirm. The registration
 * steps, the compliance payment screen ({@code api/v2/driverapp/...}), the payment screen and
 * {@code driver/card/get} all read and change these same lists. A saved bank account or card moves a registering
 * driver's status on (6 none, 7 bank, 8 card, 9 both).
 */
final class PaymentRoutes {
    /** The banks of the static data, by bankDetailId (1, 2, ...). */
    static final String[] BANKS = {"Northern Bank", "City Bank", "Other"};

    private final DispatchStore store;

    PaymentRoutes(DispatchServer server) {
        this.store = server.store();
        server.on("payment/driver/update/bank-account", r -> {
            Reply invalid = invalidBank(r);
            if (invalid != null) return invalid;
            Driver d = r.driver();
            JsonArray accounts = list(d, "account");
            long id = accounts.size() > 0 ? accounts.get(0).getAsJsonObject().get("paymentId").getAsLong() : store.newId();
            d.saved.add("account", DispatchServer.array(account(id, r, true)));
            paid(d);
            return ok("Bank account saved.", obj("paymentId", id));
        });
        server.on("getPayment/source/details", r -> ok(obj("card", list(r.driver(), "card"), "account", list(r.driver(), "account"),
                "directDebit", list(r.driver(), "directDebit"), "cash", new JsonArray())));
        server.on("get/default/creditCardDetail", r -> {
            JsonObject card = defaultCard(r.driver());
            return ok(card == null ? null : obj("id", card.get("creditCardDetailId")));
        });
        server.on("payment/driver/create/setup-intent", r -> {
            String secret = "seti_" + store.newId() + "_secret_" + r.driver().id;
            return ok(obj("client_secret", secret, "clientSecret", secret));
        });
        server.on("payment/driver/update/credit-card", this::saveCard);
        server.on("update/creditCard/scaConfirmation", r -> {
            for (JsonElement c : list(r.driver(), "card")) {
                if (c.getAsJsonObject().get("creditCardDetailId").getAsLong() == (r.lng("creditCardDetailId") == null ? -1 : r.lng("creditCardDetailId"))) {
                    c.getAsJsonObject().addProperty("scaMigrated", true);
                    return ok("Card confirmed.", null);
                }
            }
            return fail(1002, "Card not found.");
        });
        server.on("stripe/delete/creditCard", r -> {
            Driver d = r.driver();
            JsonArray cards = list(d, "card");
            Long id = r.lng("creditCardDetailId");
            for (int i = 0; i < cards.size(); i++) {
                if (id == null || cards.get(i).getAsJsonObject().get("creditCardDetailId").getAsLong() != id) continue;
                boolean wasDefault = cards.remove(i).getAsJsonObject().get("defaultCardOrAccount").getAsBoolean();
                if (wasDefault && cards.size() > 0) cards.get(cards.size() - 1).getAsJsonObject().addProperty("defaultCardOrAccount", true);
                d.cardRegistered = cards.size() > 0;
                return ok("Card removed successfully.", null);
            }
            return fail(1002, "Card not found.");
        });
        // The compliance payment screen: bank accounts as connected accounts, the default card, the direct debit.
        server.on("api/v2/driverapp/get/payment/source/detail", r -> {
            Driver d = r.driver();
            JsonArray banks = new JsonArray();
            for (JsonElement e : list(d, "account")) {
                JsonObject a = e.getAsJsonObject();
                banks.add(obj("accountId", a.get("paymentId").getAsString(), "accountHolderName", a.get("accountName"),
                        "bankName", a.get("bankName"), "last4", a.get("creditCardNo"),
                        "sortCode", a.get("sortCode"), "defaultForCurrency", a.get("defaultCardOrAccount")));
            }
            JsonObject card = defaultCard(d);
            JsonElement cardInfo = JsonNull.INSTANCE, debitInfo = JsonNull.INSTANCE;
            if (card != null) {
                String[] expiry = card.get("creditCardExpiryDate").getAsString().split("/");
                cardInfo = obj("creditCardDetailId", card.get("creditCardDetailId"), "brand", card.get("cardType"),
                        "last4", card.get("creditCardNo"), "exp_month", expiry[0], "exp_year", expiry[expiry.length - 1]);
            }
            JsonArray debits = list(d, "directDebit");
            if (debits.size() > 0) {
                JsonObject debit = debits.get(0).getAsJsonObject();
                debitInfo = obj("last4", debit.get("creditCardNo"), "sortCode", debit.get("sortCode"));
            }
            return ok(obj("connectedAccount", banks, "creditCardDetail", cardInfo, "directDebitAccount", debitInfo));
        });
        // One path for both of the compliance screen's changes: a card (paymentTypeId 2) or another bank account.
        server.on("api/v2/driverapp/change-request/bank-account", r -> {
            if (Long.valueOf(2).equals(r.lng("paymentTypeId"))) return saveCard(r);
            Reply invalid = invalidBank(r);
            if (invalid != null) return invalid;
            JsonArray accounts = list(r.driver(), "account");
            accounts.add(account(store.newId(), r, accounts.size() == 0));
            paid(r.driver());
            return ok("Your bank account has been added.", null);
        });
        // A driver the admin let go on without a card.
        server.on("nocard/driver/status", r -> {
            r.driver().saved.addProperty("noCard", true);
            return ok("You can add your card later.", null);
        });
    }

    /** The known driver is through registration: a bank account and a card on file. */
    static void seed(Driver d) {
        d.saved.add("account", DispatchServer.array(obj("paymentId", 31, "paymentTypeId", 1, "accountName", "Sam Carter",
                "accountNumber", "31926819", "creditCardNo", "6819", "sortCode", "401276", "bankDetailId", 1, "bankName", BANKS[0],
                "ibancode", "", "swiftcode", "", "defaultCardOrAccount", true)));
        d.saved.add("card", DispatchServer.array(card(32, "pm_card_visa_12_2030_4242")));
    }

    /** What the splash and login screens read (driver/card/get): whether a card is on file, and the default one. */
    static JsonObject cardOnFile(Driver d) {
        JsonObject card = defaultCard(d);
        JsonObject o = obj("driverRegisteredCard", String.valueOf(card != null), "adminActivateToDriver", "false");
        if (card != null) {
            String[] expiry = card.get("creditCardExpiryDate").getAsString().split("/");
            DispatchStore.merge(o, obj("creditCardDetailId", card.get("creditCardDetailId"),
                    "creditCardNumber", "************" + card.get("creditCardNo").getAsString(),
                    "creditCardHolderName", d.firstName + " " + d.lastName,
                    "validUpToMonth", expiry[0], "validUpToYear", expiry[expiry.length - 1]));
        }
        return o;
    }

    private static JsonObject defaultCard(Driver d) {
        for (JsonElement c : list(d, "card")) {
            if (c.getAsJsonObject().get("defaultCardOrAccount").getAsBoolean()) return c.getAsJsonObject();
        }
        return null;
    }

    private static Reply invalidBank(Req r) {
        String name = r.str("accountName"), number = r.str("accountNumber"), sortCode = r.str("sortCode");
        Long bank = r.lng("bankDetailId");
        if (blank(name) || blank(number) || blank(sortCode) || bank == null) return fail(1002, "Please enter all the bank details.");
        if (!number.matches("\\d{8}") || sortCode.replaceAll("[^0-9]", "").length() != 6) {
            return fail(1002, "Please enter a valid account number and sort code.");
        }
        if (bank < 1 || bank > BANKS.length) return fail(1002, "Please select your bank.");
        return null;
    }

    private static JsonObject account(long id, Req r, boolean isDefault) {
        long bank = r.lng("bankDetailId");
        return obj("paymentId", id, "paymentTypeId", r.lng("paymentTypeId"), "accountName", r.str("accountName"),
                "accountNumber", r.str("accountNumber"), "creditCardNo", r.str("accountNumber").substring(4),
                "sortCode", r.str("sortCode").replaceAll("[^0-9]", ""), "bankDetailId", bank,
                "bankName", BANKS[(int) bank - 1], "ibancode", r.str("iBANcode") == null ? "" : r.str("iBANcode"),
                "swiftcode", r.str("sWIFTcode") == null ? "" : r.str("sWIFTcode"), "defaultCardOrAccount", isDefault);
    }

    /**
     * The card the Stripe setup confirmed becomes the default one (or replaces the card it names). Its payment
     * method id carries the brand, expiry and last four digits: "pm_card_visa_12_2030_4242".
     */
    private Reply saveCard(Req r) {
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
        kept.add(card(id, method));
        d.saved.add("card", kept);
        d.cardRegistered = true;
        paid(d);
        return ok("Card added successfully.", obj("creditCardDetailId", id, "payIntentStatus", "succeeded"));
    }

    private static JsonObject card(long id, String method) {
        String[] parts = method.split("_");
        boolean full = parts.length == 6;
        return obj("creditCardDetailId", id, "paymentId", id, "paymentTypeId", 2, "stripePaymentMethodId", method,
                "creditCardNo", method.substring(Math.max(0, method.length() - 4)), "cardType", full ? parts[2] : "unknown",
                "creditCardExpiryDate", full ? parts[3] + "/" + parts[4] : "", "defaultCardOrAccount", true, "scaMigrated", true);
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
