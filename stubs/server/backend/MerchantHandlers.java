/*
 * Part of the backend stand-in (see Server): merchants (list, filters, home, products, videos),
 * hot words and collecting.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MerchantHandlers {

    static void register(final Server server) {
        server.register("MERCHANTSCREENCONDITION", new Server.Handler() {
            @Override
            public JsonObject handle(JsonObject param) {
                return Server.ok("", server.data.getAsJsonObject("screenConditions").deepCopy());
            }
        });
        server.register("MERCHANTLIST", new Server.Handler() {
            @Override
            public JsonObject handle(JsonObject param) {
                List<JsonObject> merchants = new ArrayList<JsonObject>();
                String keywords = Server.string(param, "keywords");
                List<List<String>> chosen = chosenGroups(server, Server.string(param, "screenID"));
                for (JsonElement each : server.array("merchants")) {
                    JsonObject merchant = each.getAsJsonObject();
                    if (Server.string(merchant, "name").contains(keywords) && matches(merchant, chosen)) {
                        merchants.add(merchant);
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
                            return Double.compare(distance(a, lat, lon), distance(b, lat, lon));
                        }
                    };
                } else if ("3".equals(orderBy)) {
                    order = new Comparator<JsonObject>() {
                        @Override
                        public int compare(JsonObject a, JsonObject b) {
                            return Double.compare(b.get("evaluation").getAsDouble(), a.get("evaluation").getAsDouble());
                        }
                    };
                } else if ("4".equals(orderBy)) {
                    order = new Comparator<JsonObject>() {
                        @Override
                        public int compare(JsonObject a, JsonObject b) {
                            return commentNum(server, b) - commentNum(server, a);
                        }
                    };
                }
                if (order != null) {
                    Collections.sort(merchants, order);
                }
                JsonArray rows = new JsonArray();
                for (JsonObject merchant : merchants) {
                    JsonObject row = new JsonObject();
                    row.addProperty("businessID", Server.string(merchant, "id"));
                    row.addProperty("businessName", Server.string(merchant, "name"));
                    row.addProperty("avatar", Server.string(merchant, "avatar"));
                    row.add("evaluation", merchant.get("evaluation"));
                    row.addProperty("commentNum", String.valueOf(commentNum(server, merchant)));
                    row.addProperty("address", Server.string(merchant, "address"));
                    row.addProperty("distance", lat.isEmpty() ? "" : formatDistance(distance(merchant, lat, lon)));
                    rows.add(row);
                }
                return Server.ok("", Server.pageInfo(rows, param));
            }
        });
        server.register("HOTWORD", new Server.Handler() {
            @Override
            public JsonObject handle(JsonObject param) {
                JsonArray words = new JsonArray();
                for (JsonElement each : server.array("hotWords")) {
                    if (Server.string(each.getAsJsonObject(), "typeID").equals(Server.string(param, "typeID"))) {
                        JsonObject word = new JsonObject();
                        word.addProperty("keywords", Server.string(each.getAsJsonObject(), "keywords"));
                        word.addProperty("type", Server.string(each.getAsJsonObject(), "type"));
                        words.add(word);
                    }
                }
                return Server.ok("", words);
            }
        });
        server.register("MERCHANTHOME", new Server.Handler() {
            @Override
            public JsonObject handle(JsonObject param) {
                JsonObject merchant = Server.find(server.array("merchants"), "id", Server.string(param, "businessID"));
                if (merchant == null) {
                    return Server.fail("该商家不存在");
                }
                JsonObject content = new JsonObject();
                content.addProperty("businessName", Server.string(merchant, "name"));
                for (String field : new String[]{"phone", "avatar", "summary", "address", "evaluation"}) {
                    content.addProperty(field, Server.string(merchant, field));
                }
                JsonObject info = new JsonObject();
                info.add("content", content);
                JsonObject product = Server.find(server.array("products"), "merchantID", Server.string(merchant, "id"));
                if (product != null) {
                    JsonObject seled = new JsonObject();
                    seled.addProperty("bpID", Server.string(product, "id"));
                    for (String field : new String[]{"avatar", "normalPrice", "teamPrice", "salesVolume"}) {
                        seled.addProperty(field, Server.string(product, field));
                    }
                    seled.addProperty("bpTitle", Server.string(product, "title"));
                    info.add("seledProduct", seled);
                }
                JsonArray comments = new JsonArray();
                for (JsonElement each : server.array("remarks")) {
                    JsonObject remark = each.getAsJsonObject();
                    if (comments.size() < 3 && Server.string(remark, "merchantID").equals(Server.string(merchant, "id"))) {
                        JsonObject comment = new JsonObject();
                        comment.addProperty("userName", Server.string(remark, "nickName"));
                        for (String field : new String[]{"postTime", "avatar", "summary", "format_evaluation", "evaluation"}) {
                            comment.addProperty(field, Server.string(remark, field));
                        }
                        comments.add(comment);
                    }
                }
                info.add("comment", comments);
                return Server.ok("", info);
            }
        });
        server.register("MERCHANTPRODUCTDETAIL", new Server.Handler() {
            @Override
            public JsonObject handle(JsonObject param) {
                JsonObject user = server.user(param);
                Map<String, JsonArray> byType = new LinkedHashMap<String, JsonArray>();
                for (JsonElement each : server.array("products")) {
                    JsonObject product = each.getAsJsonObject();
                    if (!Server.string(product, "merchantID").equals(Server.string(param, "businessID"))) {
                        continue;
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("bpID", Server.string(product, "id"));
                    JsonObject inCart = user == null ? null : Server.find(ScoreHandlers.list(user, "cart"), "productID", Server.string(product, "id"));
                    row.addProperty("bpNumber", inCart == null ? 0 : inCart.get("bpNumber").getAsInt());
                    row.addProperty("avatar", Server.string(product, "avatar"));
                    row.addProperty("bpTitle", Server.string(product, "title"));
                    row.addProperty("normalPrice", Server.string(product, "normalPrice"));
                    row.addProperty("teamPrice", Server.string(product, "teamPrice"));
                    String type = Server.string(product, "type");
                    if (!byType.containsKey(type)) {
                        byType.put(type, new JsonArray());
                    }
                    byType.get(type).add(row);
                }
                JsonArray info = new JsonArray();
                for (Map.Entry<String, JsonArray> type : byType.entrySet()) {
                    JsonObject section = new JsonObject();
                    section.addProperty("typeName", type.getKey());
                    section.add("productList", type.getValue());
                    info.add(section);
                }
                return Server.ok("", info);
            }
        });
        server.register("SHOPCARTMERCHANTPROJECTCLEAR", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                JsonArray cart = ScoreHandlers.list(user, "cart");
                List<JsonElement> mine = new ArrayList<JsonElement>();
                for (JsonElement each : cart) {
                    JsonObject product = Server.find(server.array("products"), "id", Server.string(each.getAsJsonObject(), "productID"));
                    if (Server.string(product, "merchantID").equals(Server.string(param, "businessID"))) {
                        mine.add(each);
                    }
                }
                if (mine.isEmpty()) {
                    return Server.fail("购物车中没有该商家的商品");
                }
                cart.asList().removeAll(mine);
                return Server.ok("已清空该商家的商品", null);
            }
        });
        server.register("MERCHANTVIDEOLIST", new Server.Handler() {
            @Override
            public JsonObject handle(JsonObject param) {
                JsonObject merchant = Server.find(server.array("merchants"), "id", Server.string(param, "businessID"));
                return merchant == null ? Server.fail("该商家不存在") : Server.ok("", merchant.getAsJsonArray("videos").deepCopy());
            }
        });
        server.register("COLLECTION", new Server.Handler() {
            @Override
            public JsonObject handle(JsonObject param) {
                JsonObject user = server.user(param);
                if (user == null) {
                    return collectFail("请先登录", "101");
                }
                String type = Server.string(param, "mfType");
                String infoID = Server.string(param, "infoID");
                if (Server.find(server.array("1".equals(type) ? "merchants" : "products"), "id", infoID) == null) {
                    return collectFail("收藏失败", "");
                }
                JsonArray collections = ScoreHandlers.list(user, "collections");
                for (JsonElement each : collections) {
                    if (type.equals(Server.string(each.getAsJsonObject(), "type")) && infoID.equals(Server.string(each.getAsJsonObject(), "infoID"))) {
                        return collectFail("您已收藏过了", "");
                    }
                }
                JsonObject collection = new JsonObject();
                collection.addProperty("mfID", String.valueOf(CartHandlers.nextId(collections, "mfID")));
                collection.addProperty("type", type);
                collection.addProperty("infoID", infoID);
                collections.add(collection);
                return Server.ok("收藏成功", null);
            }
        });
    }

    /** A refused COLLECTION; info.messsage "101" asks for a login. */
    static JsonObject collectFail(String msg, String messsage) {
        JsonObject answer = Server.fail(msg);
        JsonObject info = new JsonObject();
        info.addProperty("messsage", messsage);
        answer.add("info", info);
        return answer;
    }

    /** The remarks the merchant has. */
    static int commentNum(Server server, JsonObject merchant) {
        int count = 0;
        for (JsonElement each : server.array("remarks")) {
            if (Server.string(each.getAsJsonObject(), "merchantID").equals(Server.string(merchant, "id"))) {
                count++;
            }
        }
        return count;
    }

    /** The chosen filter ids by filter group. */
    static List<List<String>> chosenGroups(Server server, String screenIDs) {
        List<List<String>> groups = new ArrayList<List<String>>();
        for (JsonElement group : server.data.getAsJsonObject("screenConditions").getAsJsonArray("screenData")) {
            List<String> chosen = new ArrayList<String>();
            for (JsonElement child : group.getAsJsonObject().getAsJsonArray("children")) {
                String id = Server.string(child.getAsJsonObject(), "screenID");
                if (("," + screenIDs + ",").contains("," + id + ",")) {
                    chosen.add(id);
                }
            }
            if (!chosen.isEmpty()) {
                groups.add(chosen);
            }
        }
        return groups;
    }

    /** A merchant matches when it has one of the chosen ids of each group. */
    static boolean matches(JsonObject merchant, List<List<String>> chosen) {
        for (List<String> group : chosen) {
            boolean any = false;
            for (JsonElement screen : merchant.getAsJsonArray("screens")) {
                any |= group.contains(screen.getAsString());
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /** Metres from lat/lon to the place. */
    static double distance(JsonObject place, String lat, String lon) {
        double lat1 = Math.toRadians(Double.parseDouble(lat));
        double lat2 = Math.toRadians(place.get("lat").getAsDouble());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(place.get("lon").getAsDouble() - Double.parseDouble(lon));
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String formatDistance(double metres) {
        return metres < 1000 ? Math.round(metres) + "m" : String.format("%.1fkm", metres / 1000);
    }
}
