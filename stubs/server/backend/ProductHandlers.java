/*
 * Part of the backend stand-in (see Server): group purchases by category, their detail, and the
 * search of everything by keyword.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class ProductHandlers {

    /** The merchants' kind of each category typeID "1" to "3", the products' type of "4" to "6". */
    private static final String[] CATEGORIES = {"c1", "c2", "c3", "套餐", "代金券", "会议"};

    static void register(final Server server) {
        server.register("PRODUCTSCREENCONDITION", new Server.Handler() {
            @Override
            public JsonObject handle(JsonObject param) {
                return Server.ok("", server.data.getAsJsonObject("productScreenConditions").deepCopy());
            }
        });
        server.register("PRODUCTLIST", new Server.Handler() {
            @Override
            public JsonObject handle(JsonObject param) {
                int typeID = Integer.parseInt(Server.string(param, "typeID"));
                String category = CATEGORIES[typeID - 1];
                String keywords = Server.string(param, "keywords");
                String screens = "," + Server.string(param, "screenID") + ",";
                List<JsonObject> products = new ArrayList<JsonObject>();
                for (JsonElement each : server.array("products")) {
                    JsonObject product = each.getAsJsonObject();
                    JsonObject merchant = merchant(server, product);
                    boolean inCategory = typeID <= 3 ? category.equals(merchant.getAsJsonArray("screens").get(0).getAsString())
                            : category.equals(Server.string(product, "type"));
                    if (inCategory && Server.string(product, "title").contains(keywords) && inPriceRange(product, screens)) {
                        products.add(product);
                    }
                }
                final String lat = Server.string(param, "lat");
                final String lon = Server.string(param, "lon");
                String orderBy = Server.string(param, "orderBy");
                Comparator<JsonObject> order = null;
                if ("2".equals(orderBy) && !lat.isEmpty()) {
                    order = new Comparator<JsonObject>() {
                        @Override
                        public int compare(JsonObject a, JsonObject b) {
                            return Double.compare(MerchantHandlers.distance(merchant(server, a), lat, lon),
                                    MerchantHandlers.distance(merchant(server, b), lat, lon));
                        }
                    };
                } else if ("3".equals(orderBy)) {
                    order = new Comparator<JsonObject>() {
                        @Override
                        public int compare(JsonObject a, JsonObject b) {
                            return Double.compare(a.get("teamPrice").getAsDouble(), b.get("teamPrice").getAsDouble());
                        }
                    };
                } else if ("4".equals(orderBy)) {
                    order = new Comparator<JsonObject>() {
                        @Override
                        public int compare(JsonObject a, JsonObject b) {
                            return b.get("salesVolume").getAsInt() - a.get("salesVolume").getAsInt();
                        }
                    };
                }
                if (order != null) {
                    Collections.sort(products, order);
                }
                JsonArray rows = new JsonArray();
                for (JsonObject product : products) {
                    rows.add(row(server, product, lat, lon));
                }
                return Server.ok("", Server.pageInfo(rows, param));
            }
        });
        server.register("GOODDETAIL", new Server.Handler() {
            @Override
            public JsonObject handle(JsonObject param) {
                JsonObject product = Server.find(server.array("products"), "id", Server.string(param, "bpID"));
                if (product == null) {
                    return Server.fail("该团购不存在");
                }
                JsonObject merchant = merchant(server, product);
                JsonObject info = row(server, product, "", "");
                info.addProperty("evaluation", Server.string(merchant, "evaluation"));
                info.addProperty("commentNum", String.valueOf(MerchantHandlers.commentNum(server, merchant)));
                info.addProperty("businessName", Server.string(merchant, "name"));
                info.addProperty("address", Server.string(merchant, "address"));
                info.addProperty("phone", Server.string(merchant, "phone"));
                for (String field : new String[]{"expiryDate", "timeSlot", "useRule", "notice"}) {
                    info.addProperty(field, Server.string(product, field));
                }
                info.add("setmeal", product.has("setmeal") ? product.get("setmeal").deepCopy() : new JsonArray());
                JsonObject user = server.user(param);
                boolean collected = false;
                if (user != null) {
                    for (JsonElement each : ScoreHandlers.list(user, "collections")) {
                        collected |= "0".equals(Server.string(each.getAsJsonObject(), "type"))
                                && Server.string(product, "id").equals(Server.string(each.getAsJsonObject(), "infoID"));
                    }
                }
                info.addProperty("isConnect", collected ? 1 : 0);
                return Server.ok("", info);
            }
        });
        server.register("BANNER", new Server.Handler() {
            @Override
            public JsonObject handle(JsonObject param) {
                return Server.ok("", server.array("banners").deepCopy());
            }
        });
        server.register("INDEX", new Server.Handler() {
            @Override
            public JsonObject handle(JsonObject param) {
                final String lat = Server.string(param, "lat");
                final String lon = Server.string(param, "lon");
                if (lat.isEmpty() || lon.isEmpty()) {
                    return Server.fail("定位失败");
                }
                List<JsonObject> products = new ArrayList<JsonObject>();
                for (JsonElement each : server.array("products")) {
                    products.add(each.getAsJsonObject());
                }
                // the nearest first
                Collections.sort(products, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return Double.compare(MerchantHandlers.distance(merchant(server, a), lat, lon),
                                MerchantHandlers.distance(merchant(server, b), lat, lon));
                    }
                });
                JsonArray care = new JsonArray();
                JsonArray guess = new JsonArray();
                for (int i = 0; i < Math.min(12, products.size()); i++) {
                    (i < 2 ? care : guess).add(row(server, products.get(i), lat, lon));
                }
                JsonArray cate = new JsonArray();
                String[] names = {"餐饮", "住宿", "娱乐", "套餐", "代金券", "商务会议"};
                for (int i = 0; i < names.length; i++) {
                    JsonObject type = new JsonObject();
                    type.addProperty("typeID", String.valueOf(i + 1));
                    type.addProperty("typeName", names[i]);
                    cate.add(type);
                }
                JsonObject info = new JsonObject();
                info.add("cate", cate);
                info.add("care", care);
                info.add("guess", guess);
                return Server.ok("", info);
            }
        });
        server.register("INDEXSEARCH", new Server.Handler() {
            @Override
            public JsonObject handle(JsonObject param) {
                String keywords = Server.string(param, "keywords").trim();
                if (keywords.isEmpty()) {
                    return Server.fail("请输入搜索内容");
                }
                JsonArray rows = new JsonArray();
                for (JsonElement each : server.array("merchants")) {
                    JsonObject merchant = each.getAsJsonObject();
                    JsonArray products = new JsonArray();
                    for (JsonElement item : server.array("products")) {
                        JsonObject product = item.getAsJsonObject();
                        if (Server.string(product, "merchantID").equals(Server.string(merchant, "id"))
                                && (Server.string(product, "title").contains(keywords) || Server.string(merchant, "name").contains(keywords))) {
                            products.add(row(server, product, "", ""));
                        }
                    }
                    if (products.size() > 0 || Server.string(merchant, "name").contains(keywords)) {
                        JsonObject row = new JsonObject();
                        row.addProperty("businessID", Server.string(merchant, "id"));
                        row.addProperty("businessName", Server.string(merchant, "name"));
                        row.addProperty("avatar", Server.string(merchant, "avatar"));
                        row.addProperty("evaluation", String.valueOf(merchant.get("evaluation").getAsInt()));
                        row.addProperty("commentNum", String.valueOf(MerchantHandlers.commentNum(server, merchant)));
                        row.addProperty("address", Server.string(merchant, "address"));
                        row.addProperty("distance", "");
                        row.add("productList", products);
                        rows.add(row);
                    }
                }
                JsonObject info = Server.pageInfo(rows, param);
                return Server.ok("共找到" + rows.size() + "家商户", info);
            }
        });
    }

    static JsonObject merchant(Server server, JsonObject product) {
        return Server.find(server.array("merchants"), "id", Server.string(product, "merchantID"));
    }

    /** Filter ids p1 (under 100), p2 (100 to 200) and p3 (over 200) on the group price; none chosen, any price. */
    static boolean inPriceRange(JsonObject product, String screens) {
        double price = product.get("teamPrice").getAsDouble();
        boolean any = !screens.contains(",p1,") && !screens.contains(",p2,") && !screens.contains(",p3,");
        return any || (screens.contains(",p1,") && price < 100) || (screens.contains(",p2,") && price >= 100 && price <= 200)
                || (screens.contains(",p3,") && price > 200);
    }

    /** A group purchase as the lists show it. */
    static JsonObject row(Server server, JsonObject product, String lat, String lon) {
        JsonObject merchant = merchant(server, product);
        JsonObject row = new JsonObject();
        row.addProperty("bpID", Server.string(product, "id"));
        row.addProperty("businessID", Server.string(merchant, "id"));
        row.addProperty("bpTitle", Server.string(product, "title"));
        for (String field : new String[]{"summary", "avatar", "normalPrice", "teamPrice", "salesVolume"}) {
            row.addProperty(field, Server.string(product, field));
        }
        row.addProperty("lat", Server.string(merchant, "lat"));
        row.addProperty("lon", Server.string(merchant, "lon"));
        row.addProperty("distance", lat.isEmpty() ? "" : MerchantHandlers.formatDistance(MerchantHandlers.distance(merchant, lat, lon)));
        return row;
    }
}
