package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.Http.Req;
import stubs.backend.Http.Upload;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static stubs.backend.Accounts.newestFirst;
import static stubs.backend.Accounts.views;
import static stubs.backend.Http.data;
import static stubs.backend.Http.fail;
import static stubs.backend.Http.ok;
import static stubs.backend.Http.page;
import static stubs.backend.Store.id;
import static stubs.backend.Store.money;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;
import static stubs.backend.Store.view;

/** Companies, digital mall shops, showroom stores, eCommerce, carts/orders, addresses, awards, promotions. */
final class Commerce {
    /** Product-like collections share one id space, as the app's cart table keys products by id. */
    private static final String[] PRODUCTS = {"mall_shops", "mall_products", "stores", "store_products", "ecommerce_products"};
    private final Store st;

    Commerce(Store store) {
        this.st = store;
    }

    void register(BackendServer s) {
        // companies
        s.route("POST", "categories", false, r -> data("categories", page(views(st.all("company_categories")))));
        s.route("POST", "companies", false, this::companiesByCategory);
        s.route("GET", "companyproflist", true, r -> data("companies", page(views(newestFirst(mine("companies", r))))));
        s.route("POST", "addcompanyprofile", true, this::addCompany);
        s.route("POST", "profilingpay", true, this::payCompany);
        // digital mall
        s.route("GET", "digitalmall-categories", false, r -> data("categories", views(st.all("mall_categories"))));
        s.route("GET", "digitalmall-getproducts", false,
                r -> data("categories", page(views(st.all("mall_categories"))), "products", products(st.all("mall_products"))));
        s.route("GET", "digitalmall-popularshops", false, r -> data("shops", products(ranked(paid("mall_shops"), "views"))));
        s.route("GET", "digitalmall-shops", false, r -> data("shops", products(ranked(paid("mall_shops"), "engagements"))));
        s.route("GET", "digitalmall-popularproducts", false, r -> data("products", products(ranked(st.all("mall_products"), "views"))));
        s.route("GET", "digitalmall-searchshops/{searchText}", false, r -> data(
                "shops", products(search(paid("mall_shops"), r.p("searchText"))),
                "products", products(search(st.all("mall_products"), r.p("searchText")))));
        s.route("GET", "digitalmall-shopsbycategory/{cat_id}", false, r -> {
            String code = str(st.need("mall_categories", r.p("cat_id"), "Category"), "code");
            return data("shops", products(inCategory(paid("mall_shops"), code)),
                    "products", products(inCategory(st.all("mall_products"), code)));
        });
        s.route("GET", "digitalmall-productsbyshop/{shopId}", false, r -> data("products", products(itemsOf(
                st.need("mall_shops", r.p("shopId"), "Shop"), "mall_products", "shop_id"))));
        s.route("GET", "digitalmall-myshops", true, r -> data("shops", products(newestFirst(mine("mall_shops", r)))));
        s.route("POST", "digitalmall-addshop", true, r -> addListing(r, "mall_shops", "mall_categories", "shop"));
        s.route("POST", "digitalmall-updateshop/{product_id}", true, r -> updateListing(r, r.p("product_id"), "mall_shops", "mall_products"));
        s.route("POST", "digitalmall-addproduct", true, r -> addItem(r, "mall_shops", "mall_products", "shop_id", "shop_name"));
        s.route("GET", "digitalmall-deleteproduct/{productId}", true, r -> deleteItem(r, r.p("productId"), "mall_shops", "mall_products", "shop_id"));
        s.route("GET", "digitalmall-deleteshop/{shopId}", true, r -> deleteListing(r, r.p("shopId"), "mall_shops", "mall_products", "shop_id"));
        s.route("GET", "digitalmall-shopview/{product_id}", false, r -> count(r.p("product_id"), "views", "mall_shops", "mall_products"));
        s.route("GET", "digitalmall-shopengagement/{product_id}", false, r -> count(r.p("product_id"), "engagements", "mall_shops", "mall_products"));
        s.route("GET", "digitalmall-getshopform", false, r -> data("packages", packages("mall")));
        s.route("POST", "digitalmall-shoppay", true, r -> payPackage(r, "mall", "mall_shops", r.need("shop_id")));
        s.route("POST", "digitalmall-checkout", true, r -> checkout(r, "mall"));
        s.route("GET", "digitalmall-orders", true, r -> orders(o -> o.get("type").getAsString().equals("mall") && num(o, "_user") == id(r.user)));
        s.route("GET", "digitalmall-myorders", true, r -> orders(o -> o.get("type").getAsString().equals("mall") && num(o, "_owner") == id(r.user)));
        s.route("GET", "digitalmall-orderstatus/{id}/{status}", true, r -> orderStatus(r, "mall"));
        // digital showroom stores
        s.route("GET", "digitalstores-categories", false, r -> data("categories", views(st.all("store_categories"))));
        s.route("GET", "digitalstores-stores", false, r -> data("stores", products(ranked(paid("stores"), "engagements"))));
        s.route("GET", "digitalstores-popularproducts", false, r -> data("products", products(ranked(st.all("store_products"), "views"))));
        s.route("GET", "digitalstores-searchstores/{searchText}", false, r -> data(
                "stores", products(search(paid("stores"), r.p("searchText"))),
                "products", products(search(st.all("store_products"), r.p("searchText")))));
        s.route("GET", "digitalstores-storesbycategory/{cat_id}", false, r -> data("stores", products(inCategory(paid("stores"),
                str(st.need("store_categories", r.p("cat_id"), "Category"), "code")))));
        s.route("GET", "digitalstores-productsbystore/{storeCode}", false, r -> data("products", products(itemsOf(
                st.need("stores", r.p("storeCode"), "Store"), "store_products", "store_id"))));
        s.route("GET", "digitalstores-banners", false, r -> data("banners", views(st.all("store_banners"))));
        s.route("GET", "digitalstores-mystores", true, r -> data("stores", products(newestFirst(mine("stores", r)))));
        s.route("POST", "digitalstores-addstore", true, r -> addListing(r, "stores", "store_categories", "store"));
        s.route("POST", "digitalstores-updatestore/{storeId}", true, r -> updateListing(r, r.p("storeId"), "stores", null));
        s.route("GET", "digitalstores-deletestore/{storeCode}", true, r -> deleteListing(r, r.p("storeCode"), "stores", "store_products", "store_id"));
        s.route("POST", "digitalstores-addproduct", true, r -> addItem(r, "stores", "store_products", "store_id", "store"));
        s.route("GET", "digitalstores-storeview/{product_id}", false, r -> count(r.p("product_id"), "views", "stores", "store_products"));
        s.route("GET", "digitalstores-storeengagement/{product_id}", false, r -> count(r.p("product_id"), "engagements", "stores", "store_products"));
        s.route("GET", "digitalstores-getstoreform", false, r -> data("packages", packages("store")));
        s.route("POST", "digitalstores-storepay", true, r -> payPackage(r, "store", "stores", r.need("store_id")));
        s.route("POST", "digitalstores-checkout", true, r -> checkout(r, "store"));
        s.route("GET", "digitalstores-orders", true, r -> orders(o -> o.get("type").getAsString().equals("store")
                && (num(o, "_user") == id(r.user) || num(o, "_owner") == id(r.user))));
        s.route("GET", "digitalstores-orderstatus/{id}/{status}", true, r -> orderStatus(r, "store"));
        // eCommerce
        s.route("GET", "getbanners", false, r -> data("banners", page(views(st.all("ecommerce_banners")))));
        s.route("GET", "getproductcategories", false, r -> data("categories", page(views(st.all("ecommerce_categories")))));
        s.route("GET", "getpopularproducts", false, r -> data("products", products(ranked(st.all("ecommerce_products"), "views"))));
        s.route("GET", "getproductsbycategory/{categoryId}", false, r -> data("products", products(inCategory(st.all("ecommerce_products"),
                str(st.need("ecommerce_categories", r.p("categoryId"), "Category"), "code")))));
        s.route("GET", "searchproducts/{searchText}", false, r -> data("products", products(search(st.all("ecommerce_products"), r.p("searchText")))));
        s.route("POST", "checkout", true, r -> checkout(r, "ecommerce"));
        s.route("GET", "getorders", true, r -> orders(o -> o.get("type").getAsString().equals("ecommerce") && num(o, "_user") == id(r.user)));
        // addresses
        s.route("GET", "ecommerce-addresses", true, r -> ok("", "addresses", views(mineBy("addresses", r))));
        s.route("POST", "ecommerce-addaddress", true, this::addAddress);
        s.route("POST", "ecommerce-updateaddress/{addressId}", true, this::updateAddress);
        s.route("GET", "ecommerce-deleteaddress/{addressId}", true, r -> {
            st.remove("addresses", myAddress(r, r.p("addressId")));
            return ok("Address deleted successfully.");
        });
        // awards and promotions
        s.route("GET", "voting-categories", false, r -> data("categories", page(views(st.all("award_categories")))));
        s.route("GET", "nominations", false, r -> nominations(null));
        s.route("GET", "nominations/{category}", false, r -> nominations(st.need("award_categories", r.p("category"), "Award category")));
        s.route("GET", "leaderboard/{category}", false, r -> nominations(st.need("award_categories", r.p("category"), "Award category")));
        s.route("POST", "addvote", true, this::addVote);
        s.route("GET", "votingview/{id}", false, r -> {
            JsonObject n = st.need("nominees", r.p("id"), "Nominee");
            n.addProperty("views", (int) num(n, "views") + 1);
            return n.get("views");
        });
        s.route("GET", "promotions", false, r -> data("promotions", page(views(st.all("promotions")))));
    }

    // ---- shared helpers ----------------------------------------------------------------------

    private List<JsonObject> mine(String coll, Req r) {
        return st.where(coll, o -> num(o, "_owner") == id(r.user));
    }

    private List<JsonObject> mineBy(String coll, Req r) {
        return st.where(coll, o -> num(o, "_user") == id(r.user));
    }

    private JsonObject owned(Req r, JsonObject o, String what) {
        if (num(o, "_owner") != id(r.user)) throw fail(403, "This " + what + " does not belong to you.");
        return o;
    }

    private List<JsonObject> paid(String coll) {
        return st.where(coll, o -> str(o, "paid").equals("1"));
    }

    private static List<JsonObject> ranked(List<JsonObject> list, String key) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparingDouble((JsonObject o) -> -num(o, key)).thenComparingDouble(o -> -num(o, "views")));
        return out;
    }

    private static List<JsonObject> search(List<JsonObject> list, String q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (Store.contains(o, q, "name", "description", "code", "shop_name", "tags")) out.add(o);
        return out;
    }

    private static List<JsonObject> inCategory(List<JsonObject> list, String code) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (str(o, "category_id").equalsIgnoreCase(code)) out.add(o);
        return out;
    }

    /** Products of a shop/store, whose shop_id/store_id holds the listing's code. */
    private List<JsonObject> itemsOf(JsonObject listing, String coll, String key) {
        return st.where(coll, p -> str(p, key).equalsIgnoreCase(str(listing, "code")) || str(p, key).equals(str(listing, "id")));
    }

    private String categoryColl(JsonObject p) {
        if (st.arr("stores").contains(p) || st.arr("store_products").contains(p)) return "store_categories";
        return st.arr("ecommerce_products").contains(p) ? "ecommerce_categories" : "mall_categories";
    }

    /** The ProductData shape: the record plus its category/dscategory and city objects. */
    private JsonObject product(JsonObject p) {
        JsonObject v = view(p);
        JsonObject cat = st.find(categoryColl(p), str(p, "category_id"));
        JsonObject catView = cat == null ? new JsonObject() : view(cat);
        v.add("category", catView);
        v.add("dscategory", catView.deepCopy());
        JsonObject city = st.find("cities", str(p, "city_id"));
        v.add("city", city == null ? new JsonObject() : view(city));
        return v;
    }

    private List<JsonObject> products(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list) out.add(product(p));
        return out;
    }

    private JsonObject findAny(String key, String... colls) {
        for (String c : colls) {
            if (c == null) continue;
            JsonObject o = st.find(c, key);
            if (o != null) return o;
        }
        return null;
    }

    private JsonElement count(String key, String field, String... colls) {
        JsonObject o = findAny(key, colls);
        if (o == null) throw fail(404, "Item " + key + " not found.");
        o.addProperty(field, money(num(o, field) + 1));
        return ok(field.substring(0, 1).toUpperCase() + field.substring(1) + " updated.", field, str(o, field));
    }

    private double price(Req r, String field, boolean required) {
        String v = r.s(field);
        if (v.isEmpty()) {
            if (required) throw fail(422, "The " + field + " field is required.");
            return -1;
        }
        try {
            double d = Double.parseDouble(v);
            if (d < 0) throw fail(422, "The " + field + " may not be negative.");
            return d;
        } catch (NumberFormatException e) {
            throw fail(422, "The " + field + " must be a number.");
        }
    }

    private void images(Req r, JsonObject o, String folder, boolean required) {
        List<Upload> main = r.files("img_url");
        List<Upload> more = r.files("images");
        if (required && main.isEmpty() && more.isEmpty()) throw fail(422, "The img_url image is required.");
        if (!main.isEmpty()) o.addProperty("img_url", st.keep(main.get(0), folder));
        if (!more.isEmpty()) o.addProperty("images", st.keepAll(more, folder));
        else if (!main.isEmpty()) o.addProperty("images", "[\"" + str(o, "img_url") + "\"]");
        JsonArray names = new JsonArray();
        for (Upload u : main) names.add(u.filename);
        for (Upload u : more) names.add(u.filename);
        if (names.size() > 0) o.add("_uploaded_names", names);
    }

    /** Copies the given text parts into the record, field -> key; only parts actually sent are applied. */
    private static void copy(Req r, JsonObject o, String... pairs) {
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (r.fields.containsKey(pairs[i])) o.addProperty(pairs[i + 1], r.s(pairs[i]));
        }
    }

    private static final String[] LISTING_FIELDS = {"name", "name", "description", "description", "price", "price",
            "discount", "discount", "quantity", "quantity", "condition", "condition", "phone", "phone",
            "whatsapp", "whatsapp", "email", "email", "website", "website", "region", "city_id", "city", "city_id"};

    private void category(Req r, JsonObject o, String catColl, boolean required) {
        String key = required ? r.need("category") : r.s("category");
        if (key.isEmpty()) return;
        JsonObject cat = st.find(catColl, key);
        if (cat == null) throw fail(422, "The selected category is invalid.");
        o.addProperty("category_id", str(cat, "code"));
    }

    // ---- shops, stores and their products ------------------------------------------------

    private JsonElement addListing(Req r, String coll, String catColl, String kind) {
        String name = r.need("name");
        JsonObject o = new JsonObject();
        o.addProperty("_owner", id(r.user));
        category(r, o, catColl, true);
        price(r, "price", false);
        copy(r, o, LISTING_FIELDS);
        o.addProperty("uid", Store.code(kind.equals("shop") ? "MS" : "ST"));
        o.addProperty("code", Store.code(kind.equals("shop") ? "SHOP" : "STORE"));
        o.addProperty("name", name);
        o.addProperty("shop_name", name);
        o.addProperty("username", str(r.user, "username"));
        images(r, o, kind.equals("shop") ? "mall/shops" : "stores", true);
        o.addProperty("views", "0");
        o.addProperty("engagements", "0");
        o.addProperty("in_stock", 1);
        o.addProperty("featured", 0);
        o.addProperty("paid", "0");
        o.addProperty("datePaid", "");
        o.addProperty("dateExpiry", "");
        o.addProperty("created_at", Store.now());
        o.addProperty("id", st.nextId(PRODUCTS));
        st.arr(coll).add(o);
        String label = kind.equals("shop") ? "Shop" : "Store";
        return ok(label + " saved. Choose a package to publish it.", "id", str(o, "id"), "data", product(o));
    }

    private JsonElement updateListing(Req r, String key, String coll, String itemColl) {
        JsonObject o = st.find(coll, key);
        String catColl = coll.equals("stores") ? "store_categories" : "mall_categories";
        if (o == null && itemColl != null) {
            o = st.find(itemColl, key);
            if (o != null) owned(r, st.need(coll, str(o, "shop_id"), "Shop"), "shop");
        } else if (o != null) {
            owned(r, o, coll.equals("stores") ? "store" : "shop");
        }
        if (o == null) throw fail(404, (coll.equals("stores") ? "Store " : "Shop ") + key + " not found.");
        price(r, "price", false);
        category(r, o, catColl, false);
        copy(r, o, LISTING_FIELDS);
        copy(r, o, "shop_name", "shop_name");
        if (!r.s("name").isEmpty() && r.s("shop_name").isEmpty() && o.has("shop_name")) o.addProperty("shop_name", r.s("name"));
        images(r, o, coll.equals("stores") ? "stores" : "mall/shops", false);
        o.addProperty("updated_at", Store.now());
        return ok("Updated successfully.", "data", product(o));
    }

    private JsonElement deleteListing(Req r, String key, String coll, String itemColl, String itemKey) {
        JsonObject o = st.need(coll, key, coll.equals("stores") ? "Store" : "Shop");
        owned(r, o, coll.equals("stores") ? "store" : "shop");
        for (JsonObject p : itemsOf(o, itemColl, itemKey)) st.remove(itemColl, p);
        st.remove(coll, o);
        return ok("Deleted successfully.");
    }

    /** Adds a product to one of the user's shops/stores (found by id, code or name from part parentField). */
    private JsonElement addItem(Req r, String coll, String itemColl, String itemKey, String parentField) {
        String parentKey = r.need(parentField);
        JsonObject parent = st.find(coll, parentKey);
        if (parent == null) for (JsonObject o : mine(coll, r)) if (str(o, "name").equalsIgnoreCase(parentKey)) parent = o;
        if (parent == null) throw fail(404, (coll.equals("stores") ? "Store " : "Shop ") + parentKey + " not found.");
        owned(r, parent, coll.equals("stores") ? "store" : "shop");
        String name = r.need("name");
        price(r, "price", true);
        JsonObject p = new JsonObject();
        p.addProperty("uid", Store.code("PU"));
        p.addProperty("code", Store.code(coll.equals("stores") ? "SP" : "MP"));
        p.addProperty(itemKey, str(parent, "code"));
        p.addProperty("category_id", str(parent, "category_id"));
        p.addProperty("city_id", str(parent, "city_id"));
        p.addProperty("phone", str(parent, "phone"));
        p.addProperty("whatsapp", str(parent, "whatsapp"));
        p.addProperty("email", str(parent, "email"));
        p.addProperty("website", str(parent, "website"));
        category(r, p, coll.equals("stores") ? "store_categories" : "mall_categories", false);
        copy(r, p, LISTING_FIELDS);
        p.addProperty("name", name);
        images(r, p, coll.equals("stores") ? "stores/products" : "mall/products", true);
        p.addProperty("views", "0");
        p.addProperty("engagements", "0");
        p.addProperty("in_stock", 1);
        p.addProperty("featured", 0);
        p.addProperty("created_at", Store.now());
        p.addProperty("id", st.nextId(PRODUCTS));
        st.arr(itemColl).add(p);
        return ok("Product added successfully.", "id", str(p, "id"), "data", product(p));
    }

    private JsonElement deleteItem(Req r, String key, String coll, String itemColl, String itemKey) {
        JsonObject p = st.find(itemColl, key);
        if (p == null) return deleteListing(r, key, coll, itemColl, itemKey);
        owned(r, st.need(coll, str(p, itemKey), "Shop"), "product");
        st.remove(itemColl, p);
        return ok("Product deleted successfully.");
    }

    private JsonArray packages(String kind) {
        return st.db.getAsJsonObject("packages").getAsJsonArray(kind).deepCopy();
    }

    private JsonObject plan(String kind, String key) {
        for (JsonElement e : packages(kind)) {
            JsonObject p = e.getAsJsonObject();
            if (key.equalsIgnoreCase(str(p, "code")) || key.equals(str(p, "id")) || key.equalsIgnoreCase(str(p, "name"))) return p;
        }
        throw fail(422, "The selected plan " + key + " is invalid.");
    }

    /** Pays a package for a shop/store and marks it paid until the plan ends. */
    private JsonElement payPackage(Req r, String kind, String coll, String key) {
        JsonObject o = owned(r, st.need(coll, key, kind.equals("store") ? "Store" : "Shop"), kind.equals("store") ? "store" : "shop");
        JsonObject plan = plan(kind, r.need("plan"));
        String method = r.s("method").isEmpty() ? "account_balance" : r.s("method");
        st.pay(r.user, num(plan, "amount"), kind + "_package", method, str(plan, "name") + " package for " + str(o, "name"));
        o.addProperty("paid", "1");
        o.addProperty("plan", str(plan, "code"));
        o.addProperty("datePaid", Store.now());
        o.addProperty("dateExpiry", Store.daysFromNow((long) num(plan, "duration")));
        return ok("Payment successful. " + str(o, "name") + " is now published.", "data", product(o));
    }

    // ---- orders --------------------------------------------------------------------------

    private JsonElement checkout(Req r, String type) {
        JsonArray details = r.array("order_details");
        if (details.size() == 0) throw fail(422, "The order_details field is required.");
        String[] colls = type.equals("mall") ? new String[]{"mall_products", "mall_shops"}
                : type.equals("store") ? new String[]{"store_products"} : new String[]{"ecommerce_products", "store_products"};
        String parentColl = type.equals("mall") ? "mall_shops" : "stores";
        String parentKeyField = type.equals("mall") ? "shop_id" : "store_id";
        JsonObject parent = null;
        String parentKey = r.s(parentKeyField);
        if (!type.equals("ecommerce") && !parentKey.isEmpty()) parent = st.need(parentColl, parentKey, type.equals("mall") ? "Shop" : "Store");
        JsonArray items = new JsonArray();
        double total = 0;
        List<Object[]> stock = new ArrayList<>();
        for (JsonElement e : details) {
            JsonObject line = e.getAsJsonObject();
            String pid = str(line, "product_id");
            JsonObject p = findAny(pid, colls);
            if (p == null) throw fail(404, "Product " + pid + " not found.");
            if (!type.equals("ecommerce")) {
                JsonObject owner = p.has(parentKeyField) ? st.find(parentColl, str(p, parentKeyField)) : p;
                if (parent == null) parent = owner;
                if (owner != parent) throw fail(422, "All items must come from the same " + (type.equals("mall") ? "shop." : "store."));
            }
            int qty;
            try {
                qty = (int) Double.parseDouble(str(line, "quantity"));
            } catch (NumberFormatException ex) {
                qty = 0;
            }
            if (qty < 1) throw fail(422, "The quantity of " + str(p, "name") + " must be at least 1.");
            if (!str(p, "quantity").isEmpty() && qty > num(p, "quantity")) {
                throw fail(422, "Only " + str(p, "quantity") + " of " + str(p, "name") + " left in stock.");
            }
            double lineTotal = num(p, "price") * qty;
            total += lineTotal;
            JsonObject item = new JsonObject();
            item.addProperty("id", items.size() + 1);
            item.addProperty("product_id", str(p, "id"));
            item.addProperty("code", str(p, "code"));
            item.addProperty("name", str(p, "name"));
            item.addProperty("quantity", String.valueOf(qty));
            item.addProperty("price", str(p, "price"));
            item.addProperty("total_price", money(lineTotal));
            items.add(item);
            stock.add(new Object[]{p, qty});
        }
        int ownerId = parent == null ? 0 : (int) num(parent, "_owner");
        if (ownerId == id(r.user)) throw fail(422, "You cannot order from your own " + (type.equals("mall") ? "shop." : "store."));
        JsonObject address = orderAddress(r, type);
        String method = r.s("method").isEmpty() ? "account_balance" : r.s("method");
        st.pay(r.user, total, "order", method, "Order from " + (parent == null ? "eCommerce" : str(parent, "name")));
        for (Object[] s : stock) {
            JsonObject p = (JsonObject) s[0];
            if (!str(p, "quantity").isEmpty()) p.addProperty("quantity", money(num(p, "quantity") - (int) s[1]));
        }
        JsonObject o = new JsonObject();
        o.addProperty("_user", id(r.user));
        o.addProperty("_owner", ownerId);
        o.addProperty("type", type);
        o.addProperty("code", Store.code("ORD"));
        o.addProperty("user_id", str(r.user, "id"));
        o.addProperty("username", str(r.user, "username"));
        o.addProperty("store_id", type.equals("store") ? str(parent, "code") : "");
        o.addProperty("shop_id", type.equals("mall") ? str(parent, "code") : "");
        o.addProperty("amount", money(total));
        o.addProperty("status", "3");
        o.addProperty("method", method);
        o.addProperty("shipping_method", r.s("shipping_method"));
        o.addProperty("description", r.s("description"));
        o.addProperty("address_id", str(address, "id"));
        o.add("address", address);
        o.add(type.equals("mall") ? "mall_order_items" : "order_items", items);
        o.addProperty("created_at", Store.now());
        o.addProperty("updated_at", Store.now());
        st.insert("orders", o);
        return ok("Order placed successfully.", "data", view(o));
    }

    /** The delivery address by id or uid; none given, the user's first one. */
    private JsonObject orderAddress(Req r, String type) {
        String key = r.s("address_id");
        List<JsonObject> mine = mineBy("addresses", r);
        for (JsonObject a : mine) if (key.equals(str(a, "id")) || key.equals(str(a, "uid"))) return view(a);
        if (key.isEmpty()) return mine.isEmpty() ? new JsonObject() : view(mine.get(0));
        throw fail(404, "Address " + key + " not found.");
    }

    private JsonElement orders(Predicate<JsonObject> test) {
        return ok("", "orders", views(newestFirst(st.where("orders", test))));
    }

    private JsonElement orderStatus(Req r, String type) {
        JsonObject o = st.find("orders", r.p("id"));
        if (o == null || !str(o, "type").equals(type)) throw fail(404, "Order " + r.p("id") + " not found.");
        if (num(o, "_owner") != id(r.user)) throw fail(403, "Only the seller can change this order.");
        String status = r.p("status");
        if (!status.matches("[0-3]")) throw fail(422, "The status must be 0 (cancelled), 1 (delivered), 2 (in transit) or 3 (pending).");
        String current = str(o, "status");
        if (current.equals("0") || current.equals("1")) {
            throw fail(422, "The order is already " + (current.equals("0") ? "cancelled." : "delivered."));
        }
        JsonObject buyer = st.user((int) num(o, "_user"));
        if (status.equals("0")) {
            st.credit(buyer, num(o, "amount"), "refund", str(o, "method"), "Refund for cancelled order " + str(o, "code"));
            String itemsKey = type.equals("mall") ? "mall_order_items" : "order_items";
            for (JsonElement e : o.getAsJsonArray(itemsKey)) {
                JsonObject item = e.getAsJsonObject();
                JsonObject p = findAny(str(item, "code"), "mall_products", "mall_shops", "store_products");
                if (p != null && !str(p, "quantity").isEmpty()) p.addProperty("quantity", money(num(p, "quantity") + num(item, "quantity")));
            }
        } else if (status.equals("1")) {
            st.credit(r.user, num(o, "amount"), "sale", "account_balance", "Payment for delivered order " + str(o, "code"));
        }
        o.addProperty("status", status);
        o.addProperty("updated_at", Store.now());
        return ok("Order status updated.", "data", view(o));
    }

    // ---- addresses -----------------------------------------------------------------------

    private static final String[] ADDRESS_FIELDS = {"address_type", "address_line1", "address_line2", "unit_number",
            "street_number", "postal_code", "region", "city", "country", "state", "latitude", "longitude"};

    private JsonObject myAddress(Req r, String key) {
        for (JsonObject a : mineBy("addresses", r)) if (key.equals(str(a, "id")) || key.equals(str(a, "uid"))) return a;
        throw fail(404, "Address " + key + " not found.");
    }

    private JsonElement addAddress(Req r) {
        r.need("address_line1");
        JsonObject a = new JsonObject();
        a.addProperty("_user", id(r.user));
        a.addProperty("uid", Store.code("ADDR"));
        a.addProperty("user_id", str(r.user, "id"));
        a.addProperty("username", str(r.user, "username"));
        for (String f : ADDRESS_FIELDS) a.addProperty(f, r.s(f));
        st.insert("addresses", a);
        return ok("Address added successfully.", "data", view(a));
    }

    private JsonElement updateAddress(Req r) {
        JsonObject a = myAddress(r, r.p("addressId"));
        if (r.fields.containsKey("address_line1")) r.need("address_line1");
        for (String f : ADDRESS_FIELDS) if (r.fields.containsKey(f)) a.addProperty(f, r.s(f));
        return ok("Address updated successfully.", "data", view(a));
    }

    // ---- companies -----------------------------------------------------------------------

    private JsonElement companiesByCategory(Req r) {
        JsonObject cat = st.need("company_categories", r.need("category"), "Category");
        return data("companies", page(views(st.where("companies",
                c -> num(c, "paid") == 1 && str(c, "category").equalsIgnoreCase(str(cat, "code"))))));
    }

    private JsonElement addCompany(Req r) {
        String name = r.need("name");
        JsonObject cat = st.find("company_categories", r.need("category"));
        if (cat == null) throw fail(422, "The selected category is invalid.");
        JsonObject c = new JsonObject();
        c.addProperty("_owner", id(r.user));
        c.addProperty("paid", 0);
        c.addProperty("code", r.s("code").isEmpty() ? Store.code("CMP") : r.s("code"));
        c.addProperty("name", name);
        c.addProperty("slug", Store.slug(name));
        copy(r, c, "slogan", "slogan", "statement", "statement", "address", "address", "latitude", "latitude",
                "longitude", "longitude", "email", "email", "number", "phone", "description", "description",
                "sponsor", "sponsor", "plan", "plan", "facebook", "facebook", "twitter", "twitter", "instagram", "instagram",
                "linkedin", "linkedin", "whatsapp", "whatsapp", "website", "url");
        c.addProperty("category", str(cat, "code"));
        c.addProperty("account_balance", "0");
        c.addProperty("logo_img", "");
        c.addProperty("color", "");
        c.addProperty("images", r.files("images").isEmpty() ? "[]" : st.keepAll(r.files("images"), "companies/sliders"));
        c.addProperty("products", r.files("products").isEmpty() ? "[]" : st.keepAll(r.files("products"), "companies/products"));
        c.addProperty("product_desc", "[]");
        st.insert("companies", c);
        JsonObject d = new JsonObject();
        d.addProperty("status_msg", "Company profile saved. Choose a plan and pay to publish it.");
        d.addProperty("id", str(c, "id"));
        return ok("Company profile saved.", "data", d);
    }

    private JsonElement payCompany(Req r) {
        JsonObject c = owned(r, st.need("companies", r.need("id"), "Company"), "company");
        JsonObject plan = plan("company", r.need("plan"));
        st.pay(r.user, num(plan, "amount"), "company_plan", r.s("method").isEmpty() ? "account_balance" : r.s("method"),
                str(plan, "name") + " plan for " + str(c, "name"));
        List<Upload> logo = r.files("logoimage");
        if (!logo.isEmpty()) c.addProperty("logo_img", st.keep(logo.get(0), "uploads/companies/logos"));
        if (!r.files("sliderimages").isEmpty()) c.addProperty("images", st.keepAll(r.files("sliderimages"), "companies/sliders"));
        if (!r.files("productimages").isEmpty()) c.addProperty("products", st.keepAll(r.files("productimages"), "companies/products"));
        if (!r.s("product_desc").isEmpty()) c.addProperty("product_desc", r.s("product_desc"));
        c.addProperty("paid", 1);
        c.addProperty("plan", str(plan, "code"));
        c.addProperty("date_paid", Store.now());
        c.addProperty("date_expiry", Store.daysFromNow((long) num(plan, "duration")));
        return ok("Payment successful. " + str(c, "name") + " is now published.", "data", view(c));
    }

    // ---- awards --------------------------------------------------------------------------

    private int votes(JsonObject nominee) {
        return st.where("votes", v -> num(v, "nominee_id") == id(nominee)).size();
    }

    private JsonObject nominee(JsonObject n) {
        JsonObject v = view(n);
        v.addProperty("votes_count", votes(n));
        return v;
    }

    /** data.nominations.data (all, or those of one category) and data.leaderboard.data (ranked by votes). */
    private JsonElement nominations(JsonObject category) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : st.all("nominees")) {
            if (category == null || str(n, "_category").equalsIgnoreCase(str(category, "code"))) list.add(nominee(n));
        }
        List<JsonObject> board = new ArrayList<>(list);
        board.sort(Comparator.comparingInt((JsonObject o) -> -o.get("votes_count").getAsInt()).thenComparing(o -> str(o, "name")));
        JsonObject nominations = new JsonObject();
        nominations.add("data", Http.GSON.toJsonTree(list));
        JsonObject leaderboard = new JsonObject();
        leaderboard.add("data", Http.GSON.toJsonTree(board));
        return data("nominations", nominations, "leaderboard", leaderboard);
    }

    private JsonElement addVote(Req r) {
        JsonObject n = st.need("nominees", r.need("company"), "Nominee");
        String promotion = r.s("promotion");
        if (!promotion.isEmpty() && !promotion.equals(str(n, "promotion_id"))) throw fail(422, "The nominee is not part of promotion " + promotion + ".");
        if (!st.where("votes", v -> num(v, "nominee_id") == id(n) && num(v, "_user") == id(r.user)).isEmpty()) {
            throw fail(422, "You have already voted for " + str(n, "name") + ".");
        }
        JsonObject v = new JsonObject();
        v.addProperty("_user", id(r.user));
        v.addProperty("nominee_id", id(n));
        v.addProperty("promotion_id", str(n, "promotion_id"));
        v.addProperty("feedback", r.s("feedback"));
        v.addProperty("created_at", Store.now());
        st.insert("votes", v);
        return ok("Your vote for " + str(n, "name") + " has been recorded.", "votes_count", votes(n));
    }
}
