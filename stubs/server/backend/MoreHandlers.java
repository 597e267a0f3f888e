/*
 * Part of the backend stand-in (see Server): about us, the version check and feedback.
 */
package backend;

import com.google.gson.JsonObject;

class MoreHandlers {

    static void register(final Server server) {
        server.register("ABOUTUS", new Server.Handler() {
            @Override
            public JsonObject handle(JsonObject param) {
                JsonObject about = server.data.getAsJsonObject("about");
                JsonObject aAout = new JsonObject();
                aAout.addProperty("Phone", about.get("phone").getAsString());
                aAout.add("cotent", about.get("contents"));
                JsonObject info = new JsonObject();
                info.add("aAout", aAout);
                info.addProperty("payHelpUrl", server.baseUrl + "/page/payhelp");
                return Server.ok("", info);
            }
        });
        server.register("UPDATE", new Server.Handler() {
            @Override
            public JsonObject handle(JsonObject param) {
                String[] latest = server.data.getAsJsonObject("version").get("latest").getAsString().split("\\.");
                int major = Integer.parseInt(Server.string(param, "version1"));
                int minor = Integer.parseInt(Server.string(param, "version2"));
                int latestMajor = Integer.parseInt(latest[0]);
                int latestMinor = Integer.parseInt(latest[1]);
                JsonObject info = new JsonObject();
                // an older major version must update, an older minor version may
                if (major < latestMajor) {
                    info.addProperty("isUptate", 2);
                } else if (major == latestMajor && minor < latestMinor) {
                    info.addProperty("isUptate", 1);
                } else {
                    info.addProperty("isUptate", 0);
                }
                return Server.ok("", info);
            }
        });
        server.register("COMMITADVISE", new Server.Handler() {
            @Override
            public JsonObject handle(JsonObject param) {
                String content = Server.string(param, "content").trim();
                if (content.isEmpty()) {
                    return Server.fail("请输入您的意见或建议");
                }
                JsonObject user = server.user(param);
                JsonObject advice = new JsonObject();
                advice.addProperty("mobile", user == null ? "" : Server.string(user, "mobile"));
                advice.addProperty("content", content);
                server.array("advices").add(advice);
                return Server.ok("感谢您的反馈!", null);
            }
        });
    }
}
