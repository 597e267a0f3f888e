/*
 * Part of the backend stand-in (see Server): points and the score shop, vouchers, collections and
 * messages of the logged-in user.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ScoreHandlers {

    static void register(final Server server) {
        server.register("SCOREINFO", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                JsonObject info = new JsonObject();
                info.addProperty("integral", integral(user));
                info.addProperty("integral_url", server.baseUrl + "/page/scorehelp");
                return Server.ok("", info);
            }
        });
        server.register("SCORESHOP", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                return Server.ok("", Server.pageInfo(server.array("scoreGoods"), param));
            }
        });
        server.register("EXCHANGESCORE", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                JsonObject good = Server.find(server.array("scoreGoods"), "biID", Server.string(param, "biID"));
                if (good == null) {
                    return Server.fail("该商品不存在");
                }
                int need = Integer.parseInt(Server.string(good, "needIntegral"));
                if (integral(user) < need) {
                    return Server.fail("积分不足");
                }
                user.addProperty("integral", String.valueOf(integral(user) - need));
                String now = OrderHandlers.now();
                JsonObject exchange = new JsonObject();
                exchange.addProperty("mieID", String.valueOf(list(user, "exchanges").size() + 1));
                exchange.addProperty("productName", Server.string(good, "productName"));
                exchange.addProperty("biID", Server.string(good, "biID"));
                exchange.addProperty("integral", String.valueOf(need));
                exchange.addProperty("postTime", now);
                exchange.addProperty("avatar", Server.string(good, "avatar"));
                list(user, "exchanges").asList().add(0, exchange);
                JsonObject record = new JsonObject();
                record.addProperty("miID", String.valueOf(list(user, "scoreRecords").size() + 1));
                record.addProperty("miTitle", "兑换" + Server.string(good, "productName"));
                record.addProperty("integral", "-" + need);
                record.addProperty("postTime", now);
                list(user, "scoreRecords").asList().add(0, record);
                return Server.ok("兑换成功", null);
            }
        });
        server.register("SCOREINANDOUT", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                return Server.ok("", Server.pageInfo(list(user, "scoreRecords"), param));
            }
        });
        server.register("SCORECHARGERECORD", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                return Server.ok("", Server.pageInfo(list(user, "exchanges"), param));
            }
        });
        server.register("MYLIANGPIAOLIST", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                JsonObject info = Server.pageInfo(list(user, "liangpiao"), param);
                info.addProperty("explain", server.baseUrl + "/page/liangpiao");
                return Server.ok("", info);
            }
        });
        server.register("MYCOLLECTIONLIST", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                String type = Server.string(param, "type");
                JsonArray rows = new JsonArray();
                for (JsonElement each : list(user, "collections")) {
                    JsonObject collection = each.getAsJsonObject();
                    if (type.equals(Server.string(collection, "type"))) {
                        rows.add(collectionRow(server, collection));
                    }
                }
                return Server.ok("", Server.pageInfo(rows, param));
            }
        });
        server.register("DELETECOLLECTION", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                JsonArray collections = list(user, "collections");
                int before = collections.size();
                for (String mfID : Server.string(param, "mfID").split(",")) {
                    JsonObject collection = Server.find(collections, "mfID", mfID);
                    if (collection != null) {
                        collections.remove(collection);
                    }
                }
                return before == collections.size() ? Server.fail("请选择要删除的收藏") : Server.ok("删除成功", null);
            }
        });
        server.register("MESSAGECENTRAL", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                user.addProperty("messageRead", server.array("messages").size());
                return Server.ok("", Server.pageInfo(server.array("messages"), param));
            }
        });
    }

    static int integral(JsonObject user) {
        String integral = Server.string(user, "integral");
        return integral.isEmpty() ? 0 : Integer.parseInt(integral);
    }

    /** The user's list of that name, made when missing. */
    static JsonArray list(JsonObject user, String name) {
        if (!user.has(name)) {
            user.add(name, new JsonArray());
        }
        return user.getAsJsonArray(name);
    }

    /** A collection as MYCOLLECTIONLIST shows it: the merchant's ("1") or group purchase's ("0") fields. */
    static JsonObject collectionRow(Server server, JsonObject collection) {
        boolean merchant = "1".equals(Server.string(collection, "type"));
        JsonObject item = Server.find(server.array(merchant ? "merchants" : "products"), "id", Server.string(collection, "infoID"));
        JsonObject row = new JsonObject();
        row.addProperty("mfID", Server.string(collection, "mfID"));
        row.addProperty("infoID", Server.string(item, "id"));
        row.addProperty("title", Server.string(item, merchant ? "name" : "title"));
        row.addProperty("avatar", Server.string(item, "avatar"));
        row.addProperty("summary", Server.string(item, "summary"));
        if (merchant) {
            row.add("evaluation", item.get("evaluation"));
            row.addProperty("commentNum", String.valueOf(MerchantHandlers.commentNum(server, item)));
        } else {
            row.addProperty("normalPrice", Server.string(item, "normalPrice"));
            row.addProperty("teamPrice", Server.string(item, "teamPrice"));
        }
        return row;
    }
}
