/*
 * Part of the backend stand-in (see Server): accounts, codes, passwords, the profile, the balance
 * and recharges. A code "sent by SMS" is printed on the server's console.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Base64;

class AccountHandlers {

    /** How long a code stays valid, in ms. */
    static final long CODE_LIFETIME = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Server server;

    AccountHandlers(Server server) {
        this.server = server;
    }

    static void register(final Server server) {
        final AccountHandlers h = new AccountHandlers(server);
        server.register("LOGIN", new Server.Handler() {
            @Override
            public JsonObject handle(JsonObject param) {
                JsonObject user = h.userByMobile(Server.string(param, "mobile"));
                if (user == null) {
                    return Server.fail("该手机号未注册");
                }
                if (!Server.string(user, "pwd").equals(Server.string(param, "pwd"))) {
                    return Server.fail("密码错误");
                }
                JsonObject info = h.profile(user);
                info.addProperty("sessionID", server.login(user));
                return Server.ok("登录成功", info);
            }
        });
        server.register("REGIST", new Server.Handler() {
            @Override
            public JsonObject handle(JsonObject param) {
                String mobile = Server.string(param, "mobile");
                if ("1".equals(Server.string(param, "step"))) {
                    if (h.userByMobile(mobile) != null) {
                        return Server.fail("该手机号已注册");
                    }
                    return h.sendCode(mobile);
                }
                String error = h.checkCode(mobile, Server.string(param, "code"));
                if (error != null) {
                    return Server.fail(error);
                }
                if (Server.string(param, "pwd").length() < 6) {
                    return Server.fail("密码至少6位");
                }
                JsonObject user = new JsonObject();
                user.addProperty("mobile", mobile);
                user.addProperty("pwd", Server.string(param, "pwd"));
                user.addProperty("userName", mobile);
                user.addProperty("balance", "0.00");
                server.array("users").add(user);
                return Server.ok("注册成功", null);
            }
        });
        server.register("FINDMYPASSWORD", new Server.Handler() {
            @Override
            public JsonObject handle(JsonObject param) {
                String mobile = Server.string(param, "mobile");
                JsonObject user = h.userByMobile(mobile);
                if (user == null) {
                    return Server.fail("该手机号未注册");
                }
                return h.resetSteps(param, mobile, user, "pwd");
            }
        });
        server.register("UPDATEMYPASSWORD", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                if (!Server.string(user, "pwd").equals(Server.string(param, "oldPwd"))) {
                    return Server.fail("当前密码错误");
                }
                return h.setPassword(user, "pwd", param, "newPwd");
            }
        });
        server.register("MODIFYPHONENUBER", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                String mobile = Server.string(param, "mobile");
                String step = Server.string(param, "step");
                if ("1".equals(step)) {
                    return mobile.equals(Server.string(user, "mobile")) ? Server.ok("验证成功", null) : Server.fail("手机号与绑定的手机号不一致");
                }
                if ("2".equals(step)) {
                    return h.userByMobile(mobile) != null ? Server.fail("该手机号已被使用") : h.sendCode(mobile);
                }
                String error = h.checkCode(mobile, Server.string(param, "code"));
                if (error != null) {
                    return Server.fail(error);
                }
                user.addProperty("mobile", mobile);
                return Server.ok("手机号修改成功", null);
            }
        });
        server.register("SETPASSWORD", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                if (user.has("payPwd")) {
                    return Server.fail("您已设置过支付密码");
                }
                return h.setPassword(user, "payPwd", param, "pwd");
            }
        });
        server.register("FINDMYPAYPASSWORD", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                return h.resetSteps(param, Server.string(user, "mobile"), user, "payPwd");
            }
        });
        server.register("MODIFYPAYPWD", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                if (!user.has("payPwd") || !Server.string(user, "payPwd").equals(Server.string(param, "oldPwd"))) {
                    return Server.fail("原支付密码错误");
                }
                return h.setPassword(user, "payPwd", param, "newPwd");
            }
        });
        server.register("BALANCELIST", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                JsonObject info = Server.pageInfo(ScoreHandlers.list(user, "bills"), param);
                info.addProperty("balance", Server.string(user, "balance"));
                return Server.ok("", info);
            }
        });
        server.register("RECHARGE", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                JsonArray recharges = server.array("recharges");
                JsonObject info = new JsonObject();
                info.addProperty("moID", recharges.size() + 1);
                info.addProperty("orderID", "R" + System.currentTimeMillis());
                info.addProperty("payPrice", Server.string(param, "sums"));
                info.addProperty("orderTitle", "账户余额充值" + Server.string(param, "sums") + "元");
                info.addProperty("notifiy_url", server.baseUrl + "/notify");
                JsonObject recharge = info.deepCopy();
                recharge.addProperty("mobile", Server.string(user, "mobile"));
                recharge.addProperty("paid", false);
                recharges.add(recharge);
                return Server.ok("", info);
            }
        });
        server.register("EDITUSERINFO", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                for (String field : new String[]{"userName", "eMail", "realName", "sex", "birthday", "contactAddress"}) {
                    if (param.has(field)) {
                        user.add(field, param.get(field));
                    }
                }
                return Server.ok("修改成功", h.profile(user));
            }
        });
        server.register("MODIFYHEADIMAGE", new Server.UserHandler(server) {
            @Override
            JsonObject handle(JsonObject param, JsonObject user) {
                String name = "head-" + Server.string(user, "mobile") + "-" + System.currentTimeMillis()
                        + "." + Server.string(param, "suffix");
                server.uploads.put(name, Base64.getDecoder().decode(Server.string(param, "headPic")));
                user.addProperty("headImg", server.baseUrl + "/img/" + name);
                return Server.ok("头像修改成功", h.profile(user));
            }
        });
    }

    JsonObject userByMobile(String mobile) {
        for (JsonElement user : server.array("users")) {
            if (Server.string(user.getAsJsonObject(), "mobile").equals(mobile)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's profile as LOGIN and the edits answer it. */
    JsonObject profile(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String field : new String[]{"headImg", "userName", "eMail", "realName", "sex", "birthday", "contactAddress", "mobile"}) {
            info.addProperty(field, Server.string(user, field));
        }
        return info;
    }

    /** Makes a six-digit code for the number; the console stands in for the SMS. */
    JsonObject sendCode(String mobile) {
        if (mobile.isEmpty()) {
            return Server.fail("手机号不能为空");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject sent = new JsonObject();
        sent.addProperty("code", code);
        sent.addProperty("expires", System.currentTimeMillis() + CODE_LIFETIME);
        codes().add(mobile, sent);
        System.out.println("[server] SMS to " + mobile + ": 验证码 " + code);
        JsonObject info = new JsonObject();
        info.addProperty("mobile", mobile);
        info.addProperty("expiredTime", CODE_LIFETIME / 1000);
        return Server.ok("验证码已发送", info);
    }

    /** Null when the code is the one last sent to the number and still valid, else the reason. */
    String checkCode(String mobile, String code) {
        JsonObject sent = codes().getAsJsonObject(mobile);
        if (sent == null || !Server.string(sent, "code").equals(code)) {
            return "验证码错误";
        }
        if (sent.get("expires").getAsLong() < System.currentTimeMillis()) {
            return "验证码已过期";
        }
        return null;
    }

    JsonObject codes() {
        if (!server.data.has("codes")) {
            server.data.add("codes", new JsonObject());
        }
        return server.data.getAsJsonObject("codes");
    }

    /** Steps 1 (send a code), 2 (check it) and 3 (set the new password) of a reset. */
    JsonObject resetSteps(JsonObject param, String mobile, JsonObject user, String field) {
        String step = Server.string(param, "step");
        if ("1".equals(step)) {
            return sendCode(mobile);
        }
        if ("2".equals(step)) {
            String error = checkCode(mobile, Server.string(param, "code"));
            if (error != null) {
                return Server.fail(error);
            }
            user.addProperty(field + "Reset", true);
            return Server.ok("验证成功", null);
        }
        if (!user.has(field + "Reset")) {
            return Server.fail("请先验证手机号");
        }
        JsonObject answer = setPassword(user, field, param, "newPwd");
        if (answer.get("status").getAsInt() == 1) {
            user.remove(field + "Reset");
        }
        return answer;
    }

    /** Sets the password when the param's new one and confirmPwd agree. */
    JsonObject setPassword(JsonObject user, String field, JsonObject param, String newField) {
        String pwd = Server.string(param, newField);
        if (!pwd.equals(Server.string(param, "confirmPwd"))) {
            return Server.fail("两次输入的密码不一致");
        }
        if ("payPwd".equals(field) ? !pwd.matches("\\d{6}") : pwd.length() < 6) {
            return Server.fail("payPwd".equals(field) ? "支付密码须为6位数字" : "密码至少6位");
        }
        user.addProperty(field, pwd);
        return Server.ok("密码设置成功", null);
    }
}
