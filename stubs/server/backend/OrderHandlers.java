/*
 * Part of the backend stand-in (see Server): the user's orders, their remarks and refunds, and the
 * merchants' remarks.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

class OrderHandlers {

    static void register(final Server server) {
        server.register("REMARKLIST", new Server.Handler() {
            @Override
            public JsonObject handle(JsonObject param) {
                String type = Server.string(param, "type");
                JsonArray rows = new JsonArray();
                for (JsonElement each : server.array("remarks")) {
                    JsonObject remark = each.getAsJsonObject();
                    if (Server.string(remark, "merchantID").equals(Server.string(param, "bpID")) && ofType(remark, type)) {
                        JsonObject row = remark.deepCopy();
                        row.addProperty("bpID", Server.string(remark, "merchantID"));
                        rows.add(row);
                    }
                }
                return Server.ok("", Server.pageInfo(rows, param));
            }
        });
        server.register("ORDERREMARK", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                JsonObject order = order(user, param);
                if (order == null || !"3".equals(Server.string(order, "status"))) {
                    return Server.fail("该订单不能评价");
                }
                int total = 0;
                for (String score : new String[]{"emtsSore", "fltScore", "sevScore"}) {
                    String value = Server.string(param, score);
                    if (!value.matches("[1-5]")) {
                        return Server.fail("请先评分");
                    }
                    total += Integer.parseInt(value);
                }
                if (Server.string(param, "summary").trim().isEmpty()) {
                    return Server.fail("请填写评价内容");
                }
                JsonObject remark = new JsonObject();
                remark.addProperty("meID", String.valueOf(server.array("remarks").size() + 1));
                remark.addProperty("merchantID", Server.string(product(server, order), "merchantID"));
                remark.addProperty("nickName", Server.string(user, "userName"));
                remark.addProperty("avatar", Server.string(user, "headImg"));
                remark.addProperty("evaluation", String.valueOf(Math.round(total / 3f)));
                remark.addProperty("format_evaluation", String.format("%.1f", total / 3f));
                remark.addProperty("postTime", now());
                remark.addProperty("summary", Server.string(param, "summary"));
                remark.add("pictures", new JsonArray());
                server.array("remarks").asList().add(0, remark);
                order.addProperty("status", "4");
                return Server.ok("评价成功", null);
            }
        });
        server.register("PAYBACKPAGE", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                JsonObject order = order(user, param);
                if (order == null || !"2".equals(Server.string(order, "status"))) {
                    return Server.fail("该订单不能退款");
                }
                JsonObject info = new JsonObject();
                info.addProperty("orderID", Server.string(order, "orderID"));
                info.addProperty("businessName", Server.string(merchant(server, order), "name"));
                info.addProperty("productNum", count(order));
                info.addProperty("refundPrice", paid(order));
                return Server.ok("可申请退款", info);
            }
        });
        server.register("COMMITPAYBACK", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                JsonObject order = order(user, param);
                if (order == null || !"2".equals(Server.string(order, "status"))) {
                    return Server.fail("该订单不能退款");
                }
                if (Server.string(param, "content").isEmpty()) {
                    return Server.fail("请选择退款原因");
                }
                JsonObject refund = new JsonObject();
                refund.addProperty("content", Server.string(param, "content"));
                refund.addProperty("postTime", now());
                order.add("refund", refund);
                order.addProperty("status", "6");
                return Server.ok("退款申请已提交", null);
            }
        });
        server.register("VIEWPAYBACKDETAIL", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                JsonObject order = order(user, param);
                if (order == null || !order.has("refund")) {
                    return Server.fail("该订单没有退款");
                }
                JsonObject refund = order.getAsJsonObject("refund");
                JsonObject info = new JsonObject();
                info.addProperty("orderID", Server.string(order, "orderID"));
                info.addProperty("businessName", Server.string(merchant(server, order), "name"));
                info.addProperty("avatar", Server.string(product(server, order), "avatar"));
                info.addProperty("productNum", count(order));
                info.addProperty("price", Server.string(order, "price"));
                info.addProperty("lpCreditPrice", Server.string(order, "lpCreditPrice"));
                info.addProperty("refundPrice", paid(order));
                String status = Server.string(order, "status");
                info.addProperty("statusName", "7".equals(status) ? "退款成功" : "8".equals(status) ? "退款失败" : "退款中");
                info.addProperty("postTime", Server.string(refund, "postTime"));
                info.addProperty("content", Server.string(refund, "content"));
                return Server.ok(Server.string(info, "statusName"), info);
            }
        });
    }

    /** Type "0" all, "1" good (4 or 5 stars), "2" middle (3), "3" bad (1 or 2), "4" with pictures. */
    static boolean ofType(JsonObject remark, String type) {
        int stars = Integer.parseInt(Server.string(remark, "evaluation"));
        switch (type) {
            case "1":
                return stars >= 4;
            case "2":
                return stars == 3;
            case "3":
                return stars <= 2;
            case "4":
                return remark.getAsJsonArray("pictures").size() > 0;
            default:
                return true;
        }
    }

    /** The user's order of the param's moID, or null. */
    static JsonObject order(JsonObject user, JsonObject param) {
        return Server.find(ScoreHandlers.list(user, "orders"), "moID", Server.string(param, "moID"));
    }

    /** The product of the order's first item. */
    static JsonObject product(Server server, JsonObject order) {
        return Server.find(server.array("products"), "id", Server.string(items(order).get(0).getAsJsonObject(), "productID"));
    }

    static JsonArray items(JsonObject order) {
        return order.getAsJsonArray("items");
    }

    /** How many products the order holds. */
    static int count(JsonObject order) {
        int count = 0;
        for (JsonElement item : items(order)) {
            count += item.getAsJsonObject().get("bpNum").getAsInt();
        }
        return count;
    }

    /** What was paid for the order: its price less the voucher's part. */
    static String paid(JsonObject order) {
        return CartHandlers.money(new BigDecimal(Server.string(order, "price")).subtract(new BigDecimal(Server.string(order, "lpCreditPrice"))));
    }

    static JsonObject merchant(Server server, JsonObject order) {
        return Server.find(server.array("merchants"), "id", Server.string(product(server, order), "merchantID"));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
