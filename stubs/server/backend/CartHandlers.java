/*
 * Part of the backend stand-in (see Server): the cart, committing and paying orders, the order
 * lists and the Mine tab's counts.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CartHandlers {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(final Server server) {
        server.register("SHOPCARTLIST", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                return cart(server, user, "", true);
            }
        });
        server.register("ADDSHOPCART", new AddToCart(server, false));
        // the merchant's project page sends the product's new amount
        server.register("ADDSHOPCARTMERCHANTPROJECT", new AddToCart(server, true));
        server.register("SHOPCARTDELETE", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                List<JsonObject> items = cartItems(user, Server.string(param, "cartIds"));
                if (items.isEmpty()) {
                    return Server.fail("请选择要删除的商品");
                }
                for (JsonObject item : items) {
                    ScoreHandlers.list(user, "cart").remove(item);
                }
                return cart(server, user, "删除成功", false);
            }
        });
        server.register("MODIFYCHECKSTATU", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                JsonObject item = Server.find(ScoreHandlers.list(user, "cart"), "cartId", Server.string(param, "cartId"));
                if (item == null) {
                    return Server.fail("该商品不在购物车中");
                }
                boolean seled = "1".equals(Server.string(param, "seled"));
                item.addProperty("seled", seled ? "1" : "0");
                return cart(server, user, seled ? "已选中" : "已取消选中", false);
            }
        });
        server.register("MODIFYMERCHANTPRODUCTAMMOUT", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                JsonObject item = Server.find(ScoreHandlers.list(user, "cart"), "cartId", Server.string(param, "cartId"));
                int number = Integer.parseInt(Server.string(param, "bpNumber"));
                if (item == null || number < 1) {
                    return Server.fail("数量至少为1");
                }
                item.addProperty("bpNumber", number);
                return cart(server, user, "", false);
            }
        });
        server.register("COMMITORDER", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                List<JsonObject> items = cartItems(user, Server.string(param, "cartIds"));
                if (items.isEmpty()) {
                    return Server.fail("请选择要结算的商品");
                }
                JsonArray orders = ScoreHandlers.list(user, "orders");
                JsonObject order = new JsonObject();
                order.addProperty("moID", String.valueOf(nextId(orders, "moID")));
                order.addProperty("orderID", String.valueOf(System.currentTimeMillis()));
                JsonArray orderItems = new JsonArray();
                BigDecimal total = BigDecimal.ZERO;
                for (JsonObject item : items) {
                    JsonObject orderItem = new JsonObject();
                    orderItem.addProperty("productID", Server.string(item, "productID"));
                    orderItem.addProperty("bpNum", item.get("bpNumber").getAsInt());
                    orderItems.add(orderItem);
                    total = total.add(price(server, item).multiply(new BigDecimal(item.get("bpNumber").getAsInt())));
                    ScoreHandlers.list(user, "cart").remove(item);
                }
                order.add("items", orderItems);
                order.addProperty("price", money(total));
                order.addProperty("lpCreditPrice", "0");
                order.addProperty("tradingPass", "");
                order.addProperty("status", "1");
                order.addProperty("postTime", OrderHandlers.now());
                orders.asList().add(0, order);
                JsonObject info = new JsonObject();
                info.addProperty("moID", Server.string(order, "moID"));
                info.addProperty("orderID", Server.string(order, "orderID"));
                info.addProperty("notifiy_url", server.baseUrl + "/notify");
                info.addProperty("payPrice", total.doubleValue());
                info.addProperty("orderName", Server.string(OrderHandlers.merchant(server, order), "name"));
                info.addProperty("status", "1");
                info.addProperty("orderTitle", title(server, order));
                return Server.ok("订单已提交", info);
            }
        });
        server.register("VIEWORDERREADYTOPAY", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                JsonObject order = OrderHandlers.order(user, param);
                if (order == null || !"1".equals(Server.string(order, "status"))) {
                    return Server.fail("该订单不能支付");
                }
                BigDecimal price = new BigDecimal(Server.string(order, "price"));
                String mlID = Server.string(param, "mlID");
                if (!mlID.isEmpty()) {
                    JsonObject voucher = Server.find(ScoreHandlers.list(user, "liangpiao"), "mlID", mlID);
                    if (voucher == null || !usable(voucher, price)) {
                        return Server.fail("该粮票不可用");
                    }
                    order.addProperty("lpID", mlID);
                }
                BigDecimal lpPrice = voucherPrice(user, order);
                JsonArray usable = new JsonArray();
                for (JsonElement each : ScoreHandlers.list(user, "liangpiao")) {
                    if (usable(each.getAsJsonObject(), price)) {
                        JsonObject voucher = new JsonObject();
                        voucher.addProperty("mlID", Server.string(each.getAsJsonObject(), "mlID"));
                        voucher.addProperty("endTime", Server.string(each.getAsJsonObject(), "endTime"));
                        voucher.addProperty("price", new BigDecimal(Server.string(each.getAsJsonObject(), "price")).doubleValue());
                        usable.add(voucher);
                    }
                }
                JsonObject info = new JsonObject();
                info.addProperty("orderID", Server.string(order, "orderID"));
                info.addProperty("orderTitle", title(server, order));
                info.addProperty("businessName", Server.string(OrderHandlers.merchant(server, order), "name"));
                info.addProperty("price", price.doubleValue());
                info.addProperty("lpPrice", lpPrice.doubleValue());
                info.addProperty("payPrice", price.subtract(lpPrice).doubleValue());
                info.addProperty("balance", Server.string(user, "balance"));
                info.addProperty("notifiy_url", server.baseUrl + "/notify");
                info.add("myLiangpiao", usable);
                return Server.ok("", info);
            }
        });
        server.register("PAYCHECK", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                return user.has("payPwd") ? Server.ok("", null) : Server.fail("请先设置支付密码");
            }
        });
        server.register("ORDERPAY", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                JsonObject order = OrderHandlers.order(user, param);
                if (order == null || !"1".equals(Server.string(order, "status"))) {
                    return Server.fail("该订单不能支付");
                }
                if (!"1".equals(Server.string(param, "payType"))) {
                    return Server.fail("不支持的支付方式");
                }
                if (!user.has("payPwd") || !Server.string(user, "payPwd").equals(Server.string(param, "payPwd"))) {
                    return Server.fail("支付密码错误");
                }
                BigDecimal lpPrice = voucherPrice(user, order);
                BigDecimal payPrice = new BigDecimal(Server.string(order, "price")).subtract(lpPrice);
                BigDecimal balance = new BigDecimal(Server.string(user, "balance"));
                if (balance.compareTo(payPrice) < 0) {
                    return Server.fail("余额不足");
                }
                user.addProperty("balance", balance.subtract(payPrice).setScale(2).toPlainString());
                if (order.has("lpID")) {
                    Server.find(ScoreHandlers.list(user, "liangpiao"), "mlID", Server.string(order, "lpID")).addProperty("status", "1");
                }
                order.addProperty("lpCreditPrice", money(lpPrice));
                order.addProperty("status", "2");
                order.addProperty("tradingPass", String.format("%08d", RANDOM.nextInt(100000000)));
                JsonObject bill = new JsonObject();
                bill.addProperty("avatar", Server.string(OrderHandlers.product(server, order), "avatar"));
                bill.addProperty("mbTitle", "团购消费");
                bill.addProperty("postTime", OrderHandlers.now());
                bill.addProperty("price", "-" + money(payPrice));
                ScoreHandlers.list(user, "bills").asList().add(0, bill);
                return Server.ok("支付成功", null);
            }
        });
        server.register("MYORDERLIST", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                String type = Server.string(param, "type");
                JsonArray rows = new JsonArray();
                for (JsonElement each : ScoreHandlers.list(user, "orders")) {
                    JsonObject order = each.getAsJsonObject();
                    if (ofType(Server.string(order, "status"), type)) {
                        rows.add(row(server, user, order));
                    }
                }
                // the order fragments show their empty view for any status but 1
                return rows.size() == 0 ? Server.fail("暂无订单") : Server.ok("", Server.pageInfo(rows, param));
            }
        });
        server.register("ORDERDETAIL", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                JsonObject order = OrderHandlers.order(user, param);
                if (order == null) {
                    return Server.fail("该订单不存在");
                }
                JsonObject info = row(server, user, order);
                info.addProperty("lpPrice", new BigDecimal(Server.string(order, "lpCreditPrice")).intValue());
                JsonArray products = new JsonArray();
                for (JsonElement each : OrderHandlers.items(order)) {
                    JsonObject product = Server.find(server.array("products"), "id", Server.string(each.getAsJsonObject(), "productID"));
                    JsonObject row = new JsonObject();
                    row.addProperty("bpTitle", Server.string(product, "title"));
                    row.addProperty("bpPrices", Server.string(product, "teamPrice"));
                    row.addProperty("bpNum", Server.string(each.getAsJsonObject(), "bpNum"));
                    products.add(row);
                }
                info.add("productList", products);
                return Server.ok("", info);
            }
        });
        server.register("MINE", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                int[] byType = new int[5];
                for (JsonElement each : ScoreHandlers.list(user, "orders")) {
                    for (int type = 0; type < byType.length; type++) {
                        if (ofType(Server.string(each.getAsJsonObject(), "status"), String.valueOf(type))) {
                            byType[type]++;
                        }
                    }
                }
                int vouchers = 0;
                for (JsonElement each : ScoreHandlers.list(user, "liangpiao")) {
                    if ("0".equals(Server.string(each.getAsJsonObject(), "status"))) {
                        vouchers++;
                    }
                }
                String read = Server.string(user, "messageRead");
                JsonObject info = new JsonObject();
                info.addProperty("myMessageum", String.valueOf(server.array("messages").size() - (read.isEmpty() ? 0 : Integer.parseInt(read))));
                info.addProperty("myOrderNum", String.valueOf(byType[0]));
                info.addProperty("noConsumption", String.valueOf(byType[1]));
                info.addProperty("unpaid", String.valueOf(byType[2]));
                info.addProperty("evaluated", String.valueOf(byType[3]));
                info.addProperty("refund", String.valueOf(byType[4]));
                info.addProperty("connectNum", String.valueOf(ScoreHandlers.list(user, "collections").size()));
                info.addProperty("balance", Server.string(user, "balance"));
                info.addProperty("integral", String.valueOf(ScoreHandlers.integral(user)));
                info.addProperty("lpNum", String.valueOf(vouchers));
                return Server.ok("", info);
            }
        });
    }

    /** Puts a product in the cart: its amount grows by the number sent, or becomes it. */
    static class AddToCart extends Server.UserHandler {
        private final boolean absolute;

        AddToCart(Server server, boolean absolute) {
            super(server);
            this.absolute = absolute;
        }

        @Override
        JsonObject handle(JsonObject param, JsonObject user) {
            String bpID = Server.string(param, "bpID");
            if (Server.find(server.array("products"), "id", bpID) == null) {
                return Server.fail("该商品不存在");
            }
            int number = Integer.parseInt(Server.string(param, "bpNumber"));
            if (number < 1) {
                return Server.fail("数量至少为1");
            }
            JsonArray cart = ScoreHandlers.list(user, "cart");
            JsonObject item = Server.find(cart, "productID", bpID);
            if (item == null) {
                item = new JsonObject();
                item.addProperty("cartId", String.valueOf(nextId(cart, "cartId")));
                item.addProperty("productID", bpID);
                item.addProperty("bpNumber", 0);
                cart.add(item);
            }
            item.addProperty("bpNumber", absolute ? number : item.get("bpNumber").getAsInt() + number);
            item.addProperty("seled", "1");
            return Server.ok("已加入购物车", null);
        }
    }

    /** Order list type "0" all, "1" not consumed, "2" not paid, "3" not remarked, "4" refunds. */
    static boolean ofType(String status, String type) {
        switch (type) {
            case "1":
                return "2".equals(status);
            case "2":
                return "1".equals(status);
            case "3":
                return "3".equals(status);
            case "4":
                return "6".equals(status) || "7".equals(status) || "8".equals(status);
            default:
                return true;
        }
    }

    /** An order as the order lists show it. */
    static JsonObject row(Server server, JsonObject user, JsonObject order) {
        String status = Server.string(order, "status");
        JsonObject row = new JsonObject();
        row.addProperty("moID", Server.string(order, "moID"));
        row.addProperty("orderID", Server.string(order, "orderID"));
        row.addProperty("price", Server.string(order, "price"));
        row.addProperty("payPrice", money(new BigDecimal(Server.string(order, "price")).subtract(voucherPrice(user, order))));
        row.addProperty("tradingPass", Server.string(order, "tradingPass"));
        row.addProperty("status", status);
        String[] names = {"", "待付款", "未消费", "待评价", "已评价", "", "退款中", "退款成功", "退款失败"};
        row.addProperty("statusName", names[Integer.parseInt(status)]);
        row.addProperty("postTime", Server.string(order, "postTime"));
        row.addProperty("businessName", Server.string(OrderHandlers.merchant(server, order), "name"));
        row.addProperty("avatar", Server.string(OrderHandlers.product(server, order), "avatar"));
        row.addProperty("Counts", OrderHandlers.count(order));
        row.addProperty("orderTitle", title(server, order));
        row.addProperty("notifiy_url", server.baseUrl + "/notify");
        return row;
    }

    /** The titles of the order's products. */
    static String title(Server server, JsonObject order) {
        StringBuilder title = new StringBuilder();
        for (JsonElement each : OrderHandlers.items(order)) {
            JsonObject product = Server.find(server.array("products"), "id", Server.string(each.getAsJsonObject(), "productID"));
            title.append(title.length() > 0 ? "," : "").append(Server.string(product, "title"));
        }
        return title.toString();
    }

    /** What the voucher chosen for the order takes off, or zero. */
    static BigDecimal voucherPrice(JsonObject user, JsonObject order) {
        if (!order.has("lpID")) {
            return BigDecimal.ZERO;
        }
        JsonObject voucher = Server.find(ScoreHandlers.list(user, "liangpiao"), "mlID", Server.string(order, "lpID"));
        return new BigDecimal(Server.string(voucher, "price"));
    }

    /** A voucher can pay part of an order while it is unused and worth less than the order. */
    static boolean usable(JsonObject voucher, BigDecimal price) {
        return "0".equals(Server.string(voucher, "status")) && new BigDecimal(Server.string(voucher, "price")).compareTo(price) < 0;
    }

    static BigDecimal price(Server server, JsonObject cartItem) {
        return new BigDecimal(Server.string(Server.find(server.array("products"), "id", Server.string(cartItem, "productID")), "teamPrice"));
    }

    static String money(BigDecimal amount) {
        return amount.stripTrailingZeros().toPlainString();
    }

    static int nextId(JsonArray array, String field) {
        int max = 0;
        for (JsonElement each : array) {
            max = Math.max(max, Integer.parseInt(Server.string(each.getAsJsonObject(), field)));
        }
        return max + 1;
    }

    /** The cart items of the comma-joined ids. */
    static List<JsonObject> cartItems(JsonObject user, String cartIds) {
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (String cartId : cartIds.split(",")) {
            JsonObject item = Server.find(ScoreHandlers.list(user, "cart"), "cartId", cartId);
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * The cart by merchant: each group's checked cart ids, their count and total, and its
     * products. An empty cart is refused when asked for on its own, so the app shows its empty view.
     */
    static JsonObject cart(Server server, JsonObject user, String msg, boolean refuseEmpty) {
        Map<String, JsonObject> groups = new LinkedHashMap<String, JsonObject>();
        for (JsonElement each : ScoreHandlers.list(user, "cart")) {
            JsonObject item = each.getAsJsonObject();
            JsonObject product = Server.find(server.array("products"), "id", Server.string(item, "productID"));
            JsonObject merchant = Server.find(server.array("merchants"), "id", Server.string(product, "merchantID"));
            JsonObject group = groups.get(Server.string(merchant, "id"));
            if (group == null) {
                group = new JsonObject();
                group.addProperty("businessName", Server.string(merchant, "name"));
                group.addProperty("cartIds", "");
                group.addProperty("totalNumber", "0");
                group.addProperty("totalPrice", "0");
                group.add("productList", new JsonArray());
                groups.put(Server.string(merchant, "id"), group);
            }
            JsonObject row = new JsonObject();
            row.addProperty("cartId", Server.string(item, "cartId"));
            row.addProperty("bpID", Server.string(product, "id"));
            row.addProperty("businessID", Server.string(merchant, "id"));
            row.addProperty("bpPrice", Server.string(product, "teamPrice"));
            row.addProperty("bpNumber", Server.string(item, "bpNumber"));
            row.addProperty("businessName", Server.string(merchant, "name"));
            row.addProperty("bpTitle", Server.string(product, "title"));
            row.addProperty("avatar", Server.string(product, "avatar"));
            row.addProperty("seled", Server.string(item, "seled"));
            group.getAsJsonArray("productList").add(row);
            if ("1".equals(Server.string(item, "seled"))) {
                String ids = Server.string(group, "cartIds");
                group.addProperty("cartIds", ids.isEmpty() ? Server.string(item, "cartId") : ids + "," + Server.string(item, "cartId"));
                int number = item.get("bpNumber").getAsInt();
                group.addProperty("totalNumber", String.valueOf(Integer.parseInt(Server.string(group, "totalNumber")) + number));
                group.addProperty("totalPrice", money(new BigDecimal(Server.string(group, "totalPrice"))
                        .add(price(server, item).multiply(new BigDecimal(number)))));
            }
        }
        if (groups.isEmpty() && refuseEmpty) {
            return Server.fail("购物车是空的");
        }
        JsonArray data = new JsonArray();
        for (JsonObject group : groups.values()) {
            data.add(group);
        }
        JsonObject info = new JsonObject();
        info.add("data", data);
        return Server.ok(msg, info);
    }
}
