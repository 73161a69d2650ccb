package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.Http.Req;
import stubs.backend.Http.Upload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubs.backend.Http.data;
import static stubs.backend.Http.fail;
import static stubs.backend.Http.ok;
import static stubs.backend.Http.page;
import static stubs.backend.Store.id;
import static stubs.backend.Store.money;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;
import static stubs.backend.Store.view;

/** Accounts, wallet, histories, activation codes, bills, adverts and surveys. */
final class Accounts {
    private final Store st;

    Accounts(Store store) {
        this.st = store;
    }

    void register(BackendServer s) {
        s.route("GET", "register-getform", false, this::form);
        s.route("POST", "login", false, this::login);
        s.route("POST", "register", false, this::signUp);
        s.route("POST", "logout", true, r -> { st.tokens.remove(r.token); return ok("Logged out successfully."); });
        s.route("GET", "dashboard", true, this::dashboard);
        s.route("POST", "updateprofile", true, this::updateProfile);
        s.route("GET", "editpass", true, r -> data("user_id", id(r.user), "username", str(r.user, "username"), "email", str(r.user, "email")));
        s.route("POST", "updatepass", true, this::updatePassword);
        s.route("POST", "activation-deposit", true, this::activate);
        s.route("POST", "createcode", true, this::createCodes);
        s.route("GET", "mycodes", true, r -> data("epins", page(mine("epins", r))));
        s.route("GET", "referrals", true, this::referrals);
        s.route("POST", "transfer", true, this::transfer);
        s.route("POST", "withdraw", true, this::withdraw);
        s.route("GET", "withdrawhist", true, r -> data("whistory", page(mine("withdrawals", r))));
        s.route("GET", "accounthist", true, r -> data("acchistory", page(mine("account_history", r))));
        s.route("GET", "earnings", true, r -> data("earnings", page(earnings(r.user))));
        s.route("POST", "payairtime", true, this::airtime);
        s.route("POST", "payyaka", true, this::electricityLookup);
        s.route("POST", "payyaka2", true, r -> payBill(r, "electricity"));
        s.route("POST", "paywater", true, this::waterForm);
        s.route("POST", "paywater2", true, this::waterLookup);
        s.route("POST", "paywater3", true, r -> payBill(r, "water"));
        s.route("POST", "paytv", true, this::tvLookup);
        s.route("POST", "paytv2", true, r -> payBill(r, "tv"));
        s.route("POST", "addadvert", true, this::addAdvert);
        s.route("GET", "myadverts", true, r -> data("adverts", page(views(newestFirst(owned("adverts", r))))));
        s.route("GET", "watchadverts", true, this::advertsToWatch);
        s.route("GET", "watchedads", true, this::watchedAdverts);
        s.route("GET", "watchadvert/{advert_id}", true, this::watchAdvert);
        s.route("POST", "watchadvertpause/{advert_id}", true, this::pauseAdvert);
        s.route("POST", "watchadvertpay/{advert_id}", true, this::payAdvert);
        s.route("POST", "addsurvey", true, this::addSurvey);
        s.route("GET", "mysurveys", true, r -> data("surveys", page(views(newestFirst(owned("surveys", r))))));
        s.route("GET", "fillsurveys", true, this::surveysToFill);
        s.route("POST", "fillsurveypay", true, this::fillSurvey);
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** Records of the collection that belong to the signed-in user (private "_user"), newest first. */
    private List<JsonObject> mine(String coll, Req r) {
        return views(newestFirst(st.where(coll, o -> num(o, "_user") == id(r.user))));
    }

    private List<JsonObject> owned(String coll, Req r) {
        return st.where(coll, o -> num(o, "_owner") == id(r.user));
    }

    static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }

    static List<JsonObject> views(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) out.add(view(o));
        return out;
    }

    private List<JsonObject> earnings(JsonObject user) {
        return views(newestFirst(st.where("account_history",
                o -> num(o, "_user") == id(user) && str(o, "txn_type").equals("earning"))));
    }

    private JsonObject country(JsonObject user) {
        JsonObject c = st.find("countries", str(user, "country_id"));
        return c != null ? c : st.all("countries").get(0);
    }

    /** The UserData shape: the user without private keys, with its country object. */
    JsonObject userView(JsonObject u) {
        JsonObject v = view(u);
        v.add("country", view(country(u)));
        return v;
    }

    private void requireActivated(JsonObject user) {
        if (!str(user, "active_unilevel").equals("1")) throw fail(403, "Your account is not activated. Activate it first.");
    }

    // ---- accounts ----------------------------------------------------------------------------

    private JsonElement form(Req r) {
        JsonObject o = new JsonObject();
        o.add("countries", Http.GSON.toJsonTree(views(st.all("countries"))));
        o.add("cities", Http.GSON.toJsonTree(views(st.all("cities"))));
        return o;
    }

    private JsonElement login(Req r) {
        String login = r.need("username", "email");
        String password = r.need("password");
        JsonObject u = st.userByLogin(login);
        if (u == null) throw fail(404, "No account found for " + login + ".");
        st.checkPassword(u, password);
        return ok("Login successful.", "user", userView(u), "token", st.newToken(u));
    }

    private JsonElement signUp(Req r) {
        String username = r.need("username");
        String name = r.need("name");
        String email = r.need("email");
        String phone = r.s("phone");
        String password = r.need("password");
        if (password.length() < 8) throw fail(422, "The password must be at least 8 characters.");
        if (!r.s("password_confirmation").isEmpty() && !password.equals(r.s("password_confirmation"))) {
            throw fail(422, "The password confirmation does not match.");
        }
        if (!email.contains("@")) throw fail(422, "The email must be a valid email address.");
        if (st.userByLogin(username) != null) throw fail(422, "The username has already been taken.");
        if (st.userByLogin(email) != null) throw fail(422, "The email has already been taken.");
        if (!phone.isEmpty() && st.userByLogin(phone) != null) throw fail(422, "The phone has already been taken.");
        JsonObject country = findBy("countries", r.need("country"));
        if (country == null) throw fail(422, "The selected country is invalid.");
        String cityKey = r.s("city");
        JsonObject city = cityKey.isEmpty() ? null : findBy("cities", cityKey);
        if (!cityKey.isEmpty() && city == null) throw fail(422, "The selected city is invalid.");
        String sponsor = r.s("sponsor");
        if (!sponsor.isEmpty()) {
            JsonObject sp = st.userByLogin(sponsor);
            if (sp == null) throw fail(422, "The selected sponsor is invalid.");
            sp.addProperty("refs_total", money(num(sp, "refs_total") + 1));
            sponsor = str(sp, "username");
        }
        JsonObject u = new JsonObject();
        String now = Store.now();
        String[][] values = {{"name", name}, {"username", username}, {"email", email}, {"phone", phone},
                {"_password", password}, {"verified", "0"}, {"email_verified_at", ""}, {"account_balance", "0"},
                {"points", "0"}, {"sponsor", sponsor}, {"ref_type", sponsor.isEmpty() ? "" : "direct"},
                {"refs_total", "0"}, {"active_unilevel", "0"}, {"date_activated_unilevel", ""}, {"is_agent", "0"},
                {"txn_pin", ""}, {"gender", "0"}, {"img_url", ""}, {"city", city == null ? "" : str(city, "name")},
                {"state", ""}, {"postcode", ""}, {"country_id", str(country, "id")}, {"education", ""},
                {"location", city == null ? "" : str(city, "name")}, {"created_at", now}};
        for (String[] kv : values) u.addProperty(kv[0], kv[1]);
        st.insert("users", u);
        return ok("Registration successful.", "user", userView(u), "token", st.newToken(u));
    }

    /** Matches a country or city by id, code or name, case-insensitively. */
    private JsonObject findBy(String coll, String key) {
        JsonObject o = st.find(coll, key);
        if (o != null) return o;
        for (JsonObject c : st.all(coll)) if (str(c, "name").equalsIgnoreCase(key)) return c;
        return null;
    }

    private JsonElement dashboard(Req r) {
        JsonObject c = country(r.user);
        double totalPaid = 0;
        for (JsonObject e : earnings(r.user)) totalPaid += num(e, "amount");
        JsonObject d = new JsonObject();
        d.addProperty("rate", num(c, "_rate"));
        d.add("user_data", userView(r.user));
        d.addProperty("total_paid", money(totalPaid));
        d.addProperty("currency", str(c, "_currency"));
        d.addProperty("country_code", str(c, "country_code"));
        return ok("", "data", d);
    }

    private JsonElement updateProfile(Req r) {
        String name = r.need("name");
        String gender = r.s("gender");
        if (!gender.isEmpty() && !gender.matches("[012]")) throw fail(422, "The selected gender is invalid.");
        r.user.addProperty("name", name);
        if (!gender.isEmpty()) r.user.addProperty("gender", gender);
        if (r.fields.containsKey("message")) r.user.addProperty("about", r.s("message"));
        return ok("Profile updated successfully.", "user", userView(r.user));
    }

    private JsonElement updatePassword(Req r) {
        String userId = r.s("user_id");
        if (!userId.isEmpty() && !userId.equals(str(r.user, "id"))) throw fail(403, "You can only change your own password.");
        st.checkPassword(r.user, r.s("password"));
        String next = r.need("newpass");
        if (next.length() < 6) throw fail(422, "The new password must be at least 6 characters.");
        if (!next.equals(r.s("newpass_confirmation"))) throw fail(422, "The new password confirmation does not match.");
        r.user.addProperty("_password", next);
        return ok("Password updated successfully.");
    }

    private JsonElement activate(Req r) {
        if (str(r.user, "active_unilevel").equals("1")) throw fail(422, "Your account is already activated.");
        String pin = r.s("code", "epin", "pin", "activation_code");
        if (!r.s("password").isEmpty()) st.checkPassword(r.user, r.s("password"));
        if (!pin.isEmpty()) {
            JsonObject epin = null;
            for (JsonObject e : st.all("epins")) if (str(e, "epin_string").equalsIgnoreCase(pin)) epin = e;
            if (epin == null) throw fail(404, "Activation code not found.");
            if (str(epin, "used").equals("1")) throw fail(422, "This activation code has already been used.");
            epin.addProperty("used", "1");
            epin.addProperty("used_by", str(r.user, "username"));
            epin.addProperty("date_used", Store.now());
        } else {
            st.pay(r.user, st.setting("activation_fee"), "activation", r.s("method").isEmpty() ? "account_balance" : r.s("method"),
                    "Account activation deposit");
        }
        r.user.addProperty("active_unilevel", "1");
        r.user.addProperty("date_activated_unilevel", Store.now());
        return ok("Your account has been activated.", "user", userView(r.user));
    }

    private JsonElement createCodes(Req r) {
        int count;
        try {
            count = Integer.parseInt(r.need("number"));
        } catch (NumberFormatException e) {
            throw fail(422, "The number must be a whole number.");
        }
        if (count < 1 || count > 100) throw fail(422, "The number must be between 1 and 100.");
        st.checkPassword(r.user, r.s("password"));
        st.debit(r.user, count * st.setting("epin_price"), "epin", "account_balance", count + " activation code(s) created");
        JsonArray created = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject e = new JsonObject();
            e.addProperty("_user", id(r.user));
            e.addProperty("epin_string", Store.randomHex(5).toUpperCase());
            e.addProperty("epin_type", "activation");
            e.addProperty("generated_by", str(r.user, "username"));
            e.addProperty("used", "0");
            e.addProperty("used_by", "");
            e.addProperty("date_used", "");
            e.addProperty("visible", "1");
            e.addProperty("created_at", Store.now());
            created.add(view(st.insert("epins", e)));
        }
        return ok(count + " activation code(s) created.", "data", created);
    }

    private JsonElement referrals(Req r) {
        List<JsonObject> refs = new ArrayList<>();
        for (JsonObject u : st.where("users", u -> str(u, "sponsor").equalsIgnoreCase(str(r.user, "username")))) {
            JsonObject v = new JsonObject();
            for (String k : new String[]{"id", "name", "username", "active_unilevel", "created_at"}) v.add(k, u.get(k));
            refs.add(v);
        }
        return data("referrals", page(refs));
    }

    // ---- wallet ------------------------------------------------------------------------------

    private JsonElement transfer(Req r) {
        requireActivated(r.user);
        double amount = r.amount("amount");
        String to = r.need("receiver");
        st.checkPassword(r.user, r.s("password"));
        JsonObject receiver = st.userByLogin(to);
        if (receiver == null) throw fail(404, "Receiver " + to + " not found.");
        if (receiver == r.user) throw fail(422, "You cannot transfer to yourself.");
        st.debit(r.user, amount, "transfer", "account_balance", "Transfer to " + str(receiver, "username"));
        st.credit(receiver, amount, "transfer", "account_balance", "Transfer from " + str(r.user, "username"));
        return ok("You have transferred " + money(amount) + " to " + str(receiver, "username") + ".",
                "balance", str(r.user, "account_balance"));
    }

    private JsonElement withdraw(Req r) {
        requireActivated(r.user);
        double amount = r.amount("amount");
        String account = r.need("account_number");
        String confirm = r.s("account_number_confirmation");
        if (!confirm.isEmpty() && !confirm.equals(account)) throw fail(422, "The account number confirmation does not match.");
        st.checkPassword(r.user, r.s("password"));
        double charge = st.setting("withdraw_charge");
        st.debit(r.user, amount + charge, "withdraw", "mobile_money", "Withdrawal to " + account + " (charge " + money(charge) + ")");
        JsonObject w = new JsonObject();
        w.addProperty("_user", id(r.user));
        w.addProperty("amount", money(amount));
        w.addProperty("withdraw_charge", money(charge));
        w.addProperty("username", str(r.user, "username"));
        w.addProperty("phone", account);
        w.addProperty("bankname", r.s("account_bank").isEmpty() ? "MPS" : r.s("account_bank"));
        w.addProperty("acctname", r.s("beneficiary_name").isEmpty() ? str(r.user, "name") : r.s("beneficiary_name"));
        w.addProperty("acctnum", account);
        w.addProperty("method", "mobile_money");
        w.addProperty("title", "Withdrawal");
        w.addProperty("content", r.s("narration"));
        w.addProperty("reference", r.s("reference"));
        w.addProperty("status", "Paid");
        w.addProperty("visible", "1");
        w.addProperty("created_at", Store.now());
        w.addProperty("updated_at", Store.now());
        st.insert("withdrawals", w);
        return ok("Withdrawal of " + money(amount) + " sent to " + account + ".", "balance", str(r.user, "account_balance"));
    }

    // ---- bills -------------------------------------------------------------------------------

    private JsonElement airtime(Req r) {
        String provider = r.need("provider");
        boolean known = false;
        for (JsonElement p : st.setting().getAsJsonArray("airtime_providers")) known |= p.getAsString().equalsIgnoreCase(provider);
        if (!known) throw fail(422, "Unknown airtime provider " + provider + ".");
        String phone = r.need("phone");
        double amount = r.amount("amount");
        st.checkPassword(r.user, r.s("password"));
        st.debit(r.user, amount, "airtime", provider, provider + " airtime for " + phone);
        return ok("Airtime of " + money(amount) + " sent to " + phone + ".", "balance", str(r.user, "account_balance"));
    }

    private JsonObject findBill(String coll, String account) {
        for (JsonObject o : st.all(coll)) if (str(o, "account").equals(account)) return o;
        return null;
    }

    private JsonObject customer(JsonObject bill) {
        JsonObject c = new JsonObject();
        c.addProperty("outstanding", str(bill, "outstanding"));
        c.addProperty("type", str(bill, "type"));
        c.addProperty("CustomerId", str(bill, "account"));
        c.addProperty("CustomerName", str(bill, "name"));
        return c;
    }

    /** Remembers a looked-up bill under a fresh tx_ref, to be paid by payyaka2 / paywater3 / paytv2. */
    private String pending(Req r, String kind, String account, double amount, String extra) {
        JsonObject p = new JsonObject();
        String ref = Store.code(kind.toUpperCase());
        p.addProperty("ref", ref);
        p.addProperty("kind", kind);
        p.addProperty("_user", id(r.user));
        p.addProperty("account", account);
        p.addProperty("amount", money(amount));
        p.addProperty("charge", money(st.setting("bill_charge")));
        p.addProperty("extra", extra);
        p.addProperty("used", false);
        st.insert("bill_refs", p);
        return ref;
    }

    private double checkedAmount(Req r) {
        double amount = r.amount("amount");
        if (amount > st.setting("max_pay")) throw fail(422, "The amount may not be greater than " + money(st.setting("max_pay")) + ".");
        return amount;
    }

    private JsonElement electricityLookup(Req r) {
        String account = r.need("acct_no", "account");
        double amount = checkedAmount(r);
        JsonObject meter = findBill("electricity_meters", account);
        if (meter == null) throw fail(404, "Meter number " + account + " not found.");
        JsonObject d = new JsonObject();
        d.addProperty("charge", money(st.setting("bill_charge")));
        d.addProperty("amount", money(amount));
        d.addProperty("max_payyaka", money(st.setting("max_pay")));
        d.addProperty("tx_ref", pending(r, "electricity", account, amount, ""));
        d.add("yaka_data", customer(meter));
        return ok("", "data", d);
    }

    private JsonElement waterForm(Req r) {
        JsonObject d = new JsonObject();
        d.addProperty("max_paywater", (int) st.setting("max_pay"));
        d.add("user_data", userView(r.user));
        d.add("location_data", st.db.get("water_locations").deepCopy());
        return ok("", "data", d);
    }

    private JsonElement waterLookup(Req r) {
        String location = r.need("location");
        boolean known = false;
        for (JsonElement l : st.arr("water_locations")) known |= l.getAsString().equalsIgnoreCase(location);
        if (!known) throw fail(422, "Unknown water location " + location + ".");
        String account = r.need("acct_no", "account");
        double amount = checkedAmount(r);
        JsonObject acc = findBill("water_accounts", account);
        if (acc == null || !str(acc, "location").equalsIgnoreCase(location)) {
            throw fail(404, "Water account " + account + " not found in " + location + ".");
        }
        JsonObject d = new JsonObject();
        d.add("user_data", userView(r.user));
        d.add("water_data", customer(acc));
        d.addProperty("charge", money(st.setting("bill_charge")));
        d.addProperty("amount", money(amount));
        d.addProperty("phone", r.s("phone"));
        d.addProperty("tx_ref", pending(r, "water", account, amount, location));
        return ok("", "data", d);
    }

    private JsonArray tvPackages(String provider) {
        JsonObject providers = st.db.getAsJsonObject("tv_providers");
        for (String name : providers.keySet()) if (name.equalsIgnoreCase(provider)) return providers.getAsJsonArray(name);
        throw fail(404, "TV provider " + provider + " not found.");
    }

    private JsonElement tvLookup(Req r) {
        String provider = r.need("provider");
        JsonArray packages = tvPackages(provider);
        JsonObject d = new JsonObject();
        d.add("tv_data", packages.deepCopy());
        d.addProperty("tx_ref", pending(r, "tv", "", 0, provider));
        return ok("", "data", d);
    }

    /** Pays a bill looked up earlier (by its reference) or given in full, from the wallet. */
    private JsonElement payBill(Req r, String kind) {
        JsonObject ref = null;
        String reference = r.s("reference");
        if (!reference.isEmpty()) {
            for (JsonObject p : st.all("bill_refs")) if (str(p, "ref").equals(reference)) ref = p;
            if (ref == null || !str(ref, "kind").equals(kind) || num(ref, "_user") != id(r.user)) {
                throw fail(404, "Payment reference " + reference + " not found.");
            }
            if (ref.get("used").getAsBoolean()) throw fail(422, "This payment reference has already been paid.");
        }
        String account = r.s("acct_no", "account");
        if (account.isEmpty() && ref != null) account = str(ref, "account");
        if (account.isEmpty()) throw fail(422, "The acct_no field is required.");
        double amount = r.s("amount").isEmpty() && ref != null ? num(ref, "amount") : 0;
        String detail;
        JsonObject paidBill = null;
        if (kind.equals("tv")) {
            String provider = r.s("provider").isEmpty() && ref != null ? str(ref, "extra") : r.need("provider");
            String pkgId = r.need("package");
            JsonObject pkg = null;
            for (JsonElement e : tvPackages(provider)) if (str(e.getAsJsonObject(), "id").equalsIgnoreCase(pkgId)) pkg = e.getAsJsonObject();
            if (pkg == null) throw fail(404, "TV package " + pkgId + " not found for " + provider + ".");
            if (r.s("amount").isEmpty()) amount = num(pkg, "price");
            else amount = r.amount("amount");
            if (amount + 1e-9 < num(pkg, "price")) throw fail(422, "The amount is less than the package price " + str(pkg, "price") + ".");
            detail = provider + " " + str(pkg, "label") + " for account " + account;
        } else {
            JsonObject bill = findBill(kind.equals("water") ? "water_accounts" : "electricity_meters", account);
            if (bill == null) throw fail(404, (kind.equals("water") ? "Water account " : "Meter number ") + account + " not found.");
            if (amount == 0) amount = checkedAmount(r);
            paidBill = bill;
            detail = (kind.equals("water") ? "Water bill" : "Electricity (Yaka)") + " for " + str(bill, "name") + " (" + account + ")";
        }
        st.checkPassword(r.user, r.s("password"));
        double charge = st.setting("bill_charge");
        st.debit(r.user, amount + charge, kind, "account_balance", detail + ", charge " + money(charge));
        if (paidBill != null) paidBill.addProperty("outstanding", money(Math.max(0, num(paidBill, "outstanding") - amount)));
        if (ref != null) ref.addProperty("used", true);
        JsonObject result = new JsonObject();
        result.addProperty("tx_ref", ref != null ? str(ref, "ref") : Store.code(kind.toUpperCase()));
        result.addProperty("amount", money(amount));
        result.addProperty("charge", money(charge));
        result.addProperty("balance", str(r.user, "account_balance"));
        if (kind.equals("electricity")) result.addProperty("token", Store.randomHex(10).replaceAll("(.{4})(?!$)", "$1-"));
        return ok("Payment of " + money(amount) + " successful: " + detail + ".", "data", result);
    }

    // ---- adverts -----------------------------------------------------------------------------

    private JsonObject advertWatch(JsonObject user, JsonObject advert) {
        for (JsonObject w : st.all("watches")) {
            if (num(w, "_user") == id(user) && num(w, "advert_id") == id(advert)) return w;
        }
        return null;
    }

    private boolean watchedPaid(JsonObject user, JsonObject advert) {
        JsonObject w = advertWatch(user, advert);
        return w != null && str(w, "status").equals("paid");
    }

    private static boolean open(JsonObject item) {
        return str(item, "status").equals("1") && num(item, "reached") < num(item, "reach");
    }

    private JsonElement addAdvert(Req r) {
        String name = r.need("ad_name");
        String type = r.need("ad_type").toLowerCase();
        if (!type.equals("image") && !type.equals("video")) throw fail(422, "The ad_type must be image or video.");
        int reach;
        try {
            reach = Integer.parseInt(r.need("reach"));
        } catch (NumberFormatException e) {
            throw fail(422, "The reach must be a whole number.");
        }
        if (reach < 1) throw fail(422, "The reach must be at least 1.");
        List<Upload> media = r.files(type.equals("image") ? "image_advert" : "video_advert");
        if (media.isEmpty()) throw fail(422, type.equals("image") ? "At least one image_advert file is required." : "The video_advert file is required.");
        double perView = st.setting(type.equals("image") ? "advert_image_view_price" : "advert_video_view_price");
        double cost = reach * perView;
        String provider = r.s("provider", "method");
        double covered = 0;
        if (provider.equalsIgnoreCase("coupon")) covered = redeemCoupon(r.need("coupon"), cost);
        if (cost - covered > 0) st.pay(r.user, cost - covered, "advert", provider.isEmpty() ? "account_balance" : provider, "Advert " + name);
        String url = type.equals("image") ? st.keepAll(media, "adverts") : st.keep(media.get(0), "adverts");
        JsonObject a = new JsonObject();
        a.addProperty("_owner", id(r.user));
        String[][] values = {{"username", str(r.user, "username")}, {"ext_ref", Store.code("ADV")}, {"ad_name", name},
                {"slug", Store.slug(name)}, {"ad_goal", r.s("ad_goal")}, {"ad_type", type}, {"audience", r.s("audience")},
                {"gender", r.s("gender")}, {"duration", r.s("duration")}, {"ad_url", url}, {"phone", r.s("phone2", "phone")},
                {"whatsapp", r.s("whatsapp")}, {"contact", r.s("contact")}, {"caption", r.s("caption")},
                {"website", r.s("website", "url_advert")}, {"amt_pay", money(perView * st.setting("watch_share"))},
                {"reach", String.valueOf(reach)}, {"reached", "0"}, {"reach_target", String.valueOf(reach)},
                {"watched_by", ""}, {"amount", money(cost)}, {"start_time", ""}, {"end_time", ""}, {"status", "1"},
                {"visible", "1"}, {"date_start", Store.now()}, {"date_exp", Store.daysFromNow(30)},
                {"country", r.s("country")}, {"shop_id", r.s("shop_id")}, {"adcode", r.s("adcode")}};
        for (String[] kv : values) a.addProperty(kv[0], kv[1]);
        JsonArray names = new JsonArray();
        for (Upload u : media) names.add(u.filename);
        a.add("_uploaded_names", names);
        st.insert("adverts", a);
        return ok("Advert created successfully.", "data", view(a));
    }

    /** Uses a coupon from the seed; returns how much of cost it covers. */
    private double redeemCoupon(String code, double cost) {
        for (JsonObject c : st.all("coupons")) {
            if (!str(c, "code").equalsIgnoreCase(code)) continue;
            if (str(c, "used").equals("1")) throw fail(422, "This coupon has already been used.");
            c.addProperty("used", "1");
            return Math.min(cost, num(c, "amount"));
        }
        throw fail(404, "Coupon " + code + " not found.");
    }

    private JsonElement advertsToWatch(Req r) {
        List<JsonObject> list = st.where("adverts",
                a -> open(a) && num(a, "_owner") != id(r.user) && !watchedPaid(r.user, a));
        return data("adverts", views(list));
    }

    private JsonElement watchedAdverts(Req r) {
        return data("adverts", views(newestFirst(st.where("adverts", a -> watchedPaid(r.user, a)))));
    }

    private JsonObject watchable(Req r) {
        JsonObject a = st.need("adverts", r.p("advert_id"), "Advert");
        if (num(a, "_owner") == id(r.user)) throw fail(422, "You cannot watch your own advert.");
        if (watchedPaid(r.user, a)) throw fail(422, "You have already watched this advert.");
        if (!open(a)) throw fail(422, "This advert is no longer available.");
        return a;
    }

    private JsonElement watchAdvert(Req r) {
        JsonObject seen = st.need("adverts", r.p("advert_id"), "Advert");
        if (watchedPaid(r.user, seen)) return ok("Advert started.", "data", view(seen)); // a rewatch: nothing to record or pay
        JsonObject a = watchable(r);
        JsonObject w = advertWatch(r.user, a);
        if (w == null) {
            w = new JsonObject();
            w.addProperty("_user", id(r.user));
            w.addProperty("advert_id", id(a));
            w.addProperty("started_at", Store.now());
            st.insert("watches", w);
        }
        w.addProperty("status", "watching");
        return ok("Advert started.", "data", view(a));
    }

    private JsonElement pauseAdvert(Req r) {
        JsonObject a = watchable(r);
        JsonObject w = advertWatch(r.user, a);
        if (w == null) throw fail(422, "You have not started watching this advert.");
        w.addProperty("status", "paused");
        w.addProperty("paused_at", Store.now());
        return ok("Advert paused.");
    }

    private JsonElement payAdvert(Req r) {
        JsonObject a = watchable(r);
        JsonObject w = advertWatch(r.user, a);
        if (w == null) throw fail(422, "Watch the advert before claiming its reward.");
        double pay = num(a, "amt_pay");
        st.credit(r.user, pay, "earning", "advert", "Watched advert " + str(a, "ad_name"));
        r.user.addProperty("points", money(num(r.user, "points") + pay));
        w.addProperty("status", "paid");
        w.addProperty("paid_at", Store.now());
        a.addProperty("reached", money(num(a, "reached") + 1));
        String by = str(a, "watched_by");
        a.addProperty("watched_by", by.isEmpty() ? str(r.user, "username") : by + "," + str(r.user, "username"));
        if (num(a, "reached") >= num(a, "reach")) {
            a.addProperty("status", "0");
            a.addProperty("end_time", Store.now());
        }
        return ok("You have earned " + money(pay) + " for watching " + str(a, "ad_name") + ".",
                "balance", str(r.user, "account_balance"));
    }

    // ---- surveys -----------------------------------------------------------------------------

    private JsonElement addSurvey(Req r) {
        String company = r.need("company");
        String name = r.need("name", "survey_name", "surveyName");
        boolean anyQuestion = false;
        for (int i = 1; i <= 10; i++) anyQuestion |= !r.s("qn" + i).isEmpty();
        if (!anyQuestion) throw fail(422, "At least one question (qn1..qn10) is required.");
        int reach;
        try {
            reach = Integer.parseInt(r.need("reach"));
        } catch (NumberFormatException e) {
            throw fail(422, "The reach must be a whole number.");
        }
        if (reach < 1) throw fail(422, "The reach must be at least 1.");
        double cost = reach * st.setting("survey_price");
        st.pay(r.user, cost, "survey", r.s("method").isEmpty() ? "account_balance" : r.s("method"), "Survey " + name);
        JsonObject s = new JsonObject();
        s.addProperty("_owner", id(r.user));
        s.addProperty("uid", Store.code("SRV"));
        s.addProperty("company", company);
        s.addProperty("name", name);
        s.addProperty("slug", Store.slug(name));
        s.addProperty("audience", r.s("audience").isEmpty() ? "All" : r.s("audience"));
        s.addProperty("contact", r.s("email", "contact", "phone"));
        for (int i = 1; i <= 10; i++) s.addProperty("qn" + i, r.s("qn" + i));
        double pay = st.setting("survey_pay");
        s.addProperty("amt_view", money(pay));
        s.addProperty("amt_pay", money(pay));
        s.addProperty("reach", String.valueOf(reach));
        s.addProperty("reached", "0");
        s.addProperty("reach_left", String.valueOf(reach));
        s.addProperty("amount", money(cost));
        s.addProperty("paid", "1");
        s.addProperty("username", str(r.user, "username"));
        s.addProperty("status", "1");
        s.addProperty("date_start", Store.now());
        st.insert("surveys", s);
        return ok("Survey created successfully.", "data", view(s));
    }

    private boolean answered(JsonObject user, JsonObject survey) {
        for (JsonObject a : st.all("survey_answers")) {
            if (num(a, "_user") == id(user) && num(a, "survey_id") == id(survey)) return true;
        }
        return false;
    }

    private JsonElement surveysToFill(Req r) {
        return data("surveys", views(st.where("surveys",
                s -> open(s) && num(s, "_owner") != id(r.user) && !answered(r.user, s))));
    }

    private JsonElement fillSurvey(Req r) {
        JsonObject s = st.need("surveys", r.need("id"), "Survey");
        if (num(s, "_owner") == id(r.user)) throw fail(422, "You cannot fill your own survey.");
        if (answered(r.user, s)) throw fail(422, "You have already filled this survey.");
        if (!open(s)) throw fail(422, "This survey is closed.");
        JsonObject answers = new JsonObject();
        answers.addProperty("_user", id(r.user));
        answers.addProperty("survey_id", id(s));
        for (int i = 1; i <= 10; i++) {
            String ans = r.s("ans" + i);
            if (!str(s, "qn" + i).isEmpty() && ans.isEmpty()) throw fail(422, "Please answer question " + i + ".");
            answers.addProperty("ans" + i, ans);
        }
        answers.addProperty("created_at", Store.now());
        st.insert("survey_answers", answers);
        double pay = num(s, "amt_pay");
        st.credit(r.user, pay, "earning", "survey", "Filled survey " + str(s, "name"));
        r.user.addProperty("points", money(num(r.user, "points") + pay));
        s.addProperty("reached", money(num(s, "reached") + 1));
        s.addProperty("reach_left", money(Math.max(0, num(s, "reach") - num(s, "reached"))));
        return ok("Thank you! You have earned " + money(pay) + ".", "balance", str(r.user, "account_balance"));
    }
}
