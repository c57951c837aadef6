/*
 * DPCP part of the cloud stand-in (local runs and tests): a plain alarm panel per device uuid with
 * sessions, areas, zones, outputs, user accounts and an event log, driven by the nimbus commands.
 */
package stubs.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.*;
import stubs.cloud.CloudServer.Account;
import stubs.cloud.CloudServer.Call;
import stubs.cloud.CloudServer.Fail;

import static stubs.cloud.CloudServer.*;

final class AlarmPanels {
    private static final List<String> ARM = List.of("areas/disarm", "areas/arm", "sleep", "stay");
    private static final List<String> MODES = List.of("TOTAL_DEACTIVATION", "TOTAL_ACTIVATION", "P1_ACTIVATION", "P2_ACTIVATION", "P1P2_ACTIVATION");
    private final CloudServer cloud;
    private final Map<String, Panel> panels = new HashMap<>();
    private final Map<String, JsonObject> otps = new HashMap<>();

    private static final class Panel {
        final String uuid;
        final Account owner;
        String code;
        boolean alarm;
        int alarmed;
        final Map<Integer, Integer> ssids = new HashMap<>();
        final int[] mode = new int[4];
        final boolean[] open = new boolean[8], excluded = new boolean[8], outputs = new boolean[4];
        final JsonObject[] users = new JsonObject[8];
        final List<JsonObject> logs = new ArrayList<>();

        Panel(String uuid, Account owner) {
            this.uuid = uuid;
            this.owner = owner;
            for (int i = 0; i < users.length; i++) users[i] = user(i, i == 0 ? owner.email : null, "USER");
        }
    }

    AlarmPanels(CloudServer cloud) {
        this.cloud = cloud;
    }

    JsonObject save() {
        JsonObject ps = new JsonObject();
        for (Panel p : panels.values())
            ps.add(p.uuid, jo("uuid", p.uuid, "owner", p.owner.authId, "code", p.code, "alarm", p.alarm, "alarmed", p.alarmed,
                    "ssids", GSON.toJsonTree(p.ssids), "mode", GSON.toJsonTree(p.mode), "open", GSON.toJsonTree(p.open),
                    "excluded", GSON.toJsonTree(p.excluded), "outputs", GSON.toJsonTree(p.outputs), "users", GSON.toJsonTree(p.users), "logs", el(p.logs)));
        return jo("panels", ps, "otps", GSON.toJsonTree(otps));
    }

    void load(JsonObject o, Map<String, Account> accounts) {
        restore(panels, o.get("panels"), e -> {
            JsonObject s = e.getAsJsonObject();
            Panel p = new Panel(str(s, "uuid"), accounts.get(str(s, "owner")));
            p.code = str(s, "code");
            p.alarm = bool(str(s, "alarm"));
            p.alarmed = num(s, "alarmed", 0);
            obj(s, "ssids").entrySet().forEach(x -> p.ssids.put(Integer.valueOf(x.getKey()), x.getValue().getAsInt()));
            System.arraycopy(GSON.fromJson(s.get("mode"), int[].class), 0, p.mode, 0, p.mode.length);
            System.arraycopy(GSON.fromJson(s.get("open"), boolean[].class), 0, p.open, 0, p.open.length);
            System.arraycopy(GSON.fromJson(s.get("excluded"), boolean[].class), 0, p.excluded, 0, p.excluded.length);
            System.arraycopy(GSON.fromJson(s.get("outputs"), boolean[].class), 0, p.outputs, 0, p.outputs.length);
            System.arraycopy(GSON.fromJson(s.get("users"), JsonObject[].class), 0, p.users, 0, p.users.length);
            s.getAsJsonArray("logs").forEach(x -> p.logs.add(x.getAsJsonObject()));
            return p;
        });
        restore(otps, o.get("otps"), JsonElement::getAsJsonObject);
    }

    void routes() {
        String d = SR + "dpcp/vedo/";
        cloud.on("POST", d + "device/([^/]+)/(login|upgradelogin)", c -> {
            boolean login = c.g[1].equals("login");
            Panel p = login ? panel(c) : session(c);
            String pwd = need(c.obj(), "pwd");
            if (p.code != null && !p.code.equals(pwd)) throw new Fail(401, error(7, "login failed"));
            p.code = pwd;
            int ssid = login ? 1 + RND.nextInt(99999) : ssid(c);
            p.ssids.put(ssid, login ? 1 : 2);
            log(p, c.g[1], "SET");
            return jo("ssid", ssid);
        });
        cloud.on("POST", d + "device/([^/]+)/logout", c -> {
            session(c).ssids.remove(ssid(c));
            return error(0, "");
        });
        cloud.on("PUT", d + "cmd/device/([^/]+)/(.+)", this::command);
        cloud.on("GET", d + "realtime/device/([^/]+)/([A-Za-z]+)", this::realtime);
        cloud.ccapi("otp/run", "{}", (req, b) -> {
            Account a = cloud.login(req);
            JsonObject o = otps.remove(String.valueOf(str(b, "pin")));
            Panel p = o == null ? null : panels.get(str(o, "deviceUuid"));
            if (p == null) throw new Fail(8001, "otp not found");
            p.users[num(o, "userIndex", 0)] = user(num(o, "userIndex", 0), a.email, str(o, "role"));
            cloud.associations.add(new String[]{p.uuid, a.authId, str(o, "role")});
            log(p, "user added", "SET");
            return o;
        });
    }

    private static JsonObject user(int id, String email, String role) {
        return jo("id", id, "state", email == null ? "FREE" : "ACTIVATED", "role", email == null ? "NONE" : role, "email", email,
                "areas", areas(email == null ? 0 : 15), "isOwner", id == 0, "pin", null);
    }

    private Panel panel(Call c) {
        Account a = cloud.rest(c);
        try {
            JsonObject d = cloud.device(a, c.g[0]);
            return panels.computeIfAbsent(str(d, "uuid"), k -> new Panel(k, cloud.owner(d)));
        } catch (Fail e) {
            throw new Fail(404, error(12, "unknown device " + c.g[0]));
        }
    }

    private static int ssid(Call c) {
        return String.valueOf(c.header("ssid")).matches("\\d+") ? Integer.parseInt(c.header("ssid")) : -1;
    }

    private Panel session(Call c) {
        Panel p = panel(c);
        if (!p.ssids.containsKey(ssid(c))) throw new Fail(403, error(13, "wrong ssid"));
        return p;
    }

    private static JsonObject error(int code, String message) {
        return jo("error_code", String.valueOf(code), "error_message", message, "device_error_code", code);
    }

    private static JsonElement areas(int mask) {
        List<Boolean> l = new ArrayList<>();
        for (int i = 0; i < 4; i++) l.add((mask >> i & 1) == 1);
        return el(l);
    }

    private static JsonObject flags(String names, boolean... values) {
        JsonObject o = new JsonObject();
        String[] n = names.split(" ");
        for (int i = 0; i < n.length; i++) o.addProperty(n[i], i < values.length && values[i]);
        return o;
    }

    private static void log(Panel p, String msg, String action) {
        p.logs.add(0, jo("id", p.logs.size(), "uniqueId", p.logs.size() + 1, "logEventType", "TIPO_AVV_" + (action.equals("ALARM") ? "ALARMS" : "OTHER"),
                "logEventCode", msg.toUpperCase(Locale.ROOT).replaceAll("\\W", "_"), "logEventAction", "EVENT_AZ_" + action,
                "logTime", (int) (System.currentTimeMillis() / 1000), "logMaskType", "MASK_TYPE_APP_ID", "logMask", 1, "logAgent", 0,
                "logAgentId", 0, "msg", msg));
    }

    private static JsonObject arm(Panel p, int mask, int mode, int options) {
        for (int z = 0; z < 8; z++)
            if ((mask >> z % 4 & 1) == 1 && mode > 0 && p.open[z] && !p.excluded[z] && (options & 6) == 0)
                return error(1_000_000_002, "zone " + z + " is open");
        for (int i = 0; i < 4; i++) if ((mask >> i & 1) == 1) p.mode[i] = mode;
        p.alarm &= mode > 0;
        return error(0, "");
    }

    private void alarm(Panel p, String what) {
        p.alarm = true;
        log(p, what, "ALARM");
        cloud.message(p.owner, p.uuid, "ALARMS", what, null);
    }

    private Object command(Call c) {
        String cmd = c.g[1].replaceAll("/\\d+", "/#");
        Panel p = cmd.equals("email-assignment") ? panel(c) : session(c);
        int n = c.g[1].matches(".*/\\d+(/arm)?") ? Integer.parseInt(c.g[1].replaceAll("\\D*(\\d+)\\D*", "$1")) : -1;
        JsonObject b = c.body.length == 0 ? new JsonObject() : c.obj(), r = error(0, "");
        switch (cmd) {
            case "areas/disarm", "areas/arm", "sleep", "stay" -> r = arm(p, 15, ARM.indexOf(cmd), num(b, "options", 0));
            case "areas/scenario/#/arm" -> r = n < 3 ? arm(p, (2 << n) - 1, 1, num(b, "options", 0)) : error(4, "no scenario " + n);
            case "areas/customactivation" -> {
                for (JsonElement e : b.getAsJsonArray("options")) {
                    JsonObject o = e.getAsJsonObject();
                    if (MODES.contains(str(o, "action")) && num(r, "device_error_code", 0) == 0)
                        r = arm(p, num(o, "areas", 0), MODES.indexOf(str(o, "action")), num(o, "options", 0));
                }
            }
            case "output/#" -> {
                if (n >= 4) return error(1_000_000_023, "no output " + n);
                p.outputs[n] = need(b, "state").equals("SET");
            }
            case "zone/#" -> {
                if (n >= 8) return error(1_000_000_024, "no zone " + n);
                if (!need(b, "action").equals("ZONE_ACTIVATION")) p.excluded[n] = !str(b, "action").equals("ZONE_INCLUSION");
                else if ((p.open[n] = !p.open[n]) && p.mode[n % 4] > 0 && !p.excluded[n]) {
                    p.alarmed |= 1 << n;
                    alarm(p, "Alarm on zone " + (n + 1));
                }
            }
            case "alarm" -> alarm(p, need(b, "alarmType") + " alarm");
            case "action" -> {
                p.alarm &= !need(b, "actionType").equals("STOP_ALARMS");
                if (str(b, "actionType").equals("RESET_ALARMS")) p.alarmed = 0;
            }
            case "users/pin" -> {
                int id = num(b, "userId", -1);
                if (id < 0 || id >= 8) return error(4, "no user " + id);
                String otp = digits(8);
                p.users[id].addProperty("pin", digits(6));
                otps.put(otp, jo("deviceUuid", p.uuid, "userIndex", id, "role", need(b, "role")));
                JsonObject params = jo("userIndex", String.valueOf(id), "otp", otp, "outcome", "OK");
                cloud.message(cloud.rest(c), p.uuid, "PIN_GENERATION", "PIN for user " + id, params);
            }
            case "email-assignment" -> {
                int id = 1;
                while (id < 8 && str(p.users[id], "email") != null) id++;
                if (id == 8) return error(1_000_000_018, "no free user account");
                p.users[id] = user(id, need(b, "pin"), need(b, "role"));
                p.users[id].addProperty("state", "REQUEST");
            }
            case "user-account-remove" -> {
                int id = num(b, "userId", -1);
                if (id <= 0 || id >= 8) return error(id == 0 ? 5 : 4, "cannot remove user " + id);
                p.users[id] = user(id, null, null);
            }
            case "reboot" -> {
                p.ssids.clear();
                if (!need(b, "rebootType").equals("REBOOT_MAIN_UNIT")) p.code = null;
                if (str(b, "rebootType").endsWith("RESET_ALL")) panels.remove(p.uuid);
            }
            default -> throw new Fail(404, error(1_000_000_033, "unknown command " + c.g[1]));
        }
        if (num(r, "device_error_code", 0) == 0) log(p, c.g[1], "SET");
        return r;
    }

    private Object realtime(Call c) {
        Panel p = session(c);
        List<JsonObject> out = new ArrayList<>();
        boolean notReady = false, excluded = false;
        for (int z = 0; z < 8; z++) {
            notReady |= p.open[z] && !p.excluded[z];
            excluded |= p.excluded[z];
        }
        switch (c.g[1]) {
            case "areas" -> {
                for (int i = 0; i < 4; i++) {
                    boolean memory = (p.alarmed & 0x11 << i) != 0, open = p.open[i] && !p.excluded[i] || p.open[i + 4] && !p.excluded[i + 4];
                    out.add(jo("id", i, "areaDescr", "Area " + (i + 1), "state", flags("armed armedP1 armedP2 alarm alarmMemory notReady",
                            p.mode[i] == 1, p.mode[i] % 2 == 0 && p.mode[i] > 0, p.mode[i] >= 3, p.alarm && memory, memory, open)));
                }
            }
            case "zones" -> {
                for (int z = 0; z < 8; z++) {
                    boolean alarm = p.alarm && (p.alarmed >> z & 1) == 1;
                    JsonObject s = flags("opened alarm notReady inserted excluded inhibited stored supervised fault sabotage bell inTest "
                            + "masked lowBattery inactivity tamperSubzone noMotion silent", p.open[z], alarm, p.open[z] && !p.excluded[z], p.mode[z % 4] > 0,
                            p.excluded[z], p.excluded[z], (p.alarmed >> z & 1) == 1, true);
                    s.addProperty("state", alarm ? "ALARM" : p.open[z] ? "ACTIVE" : "REST");
                    out.add(jo("id", z, "subId", 0, "zoneId", z + 1, "zoneDescr", "Zone " + (z + 1), "state", s, "assignedAreas", areas(1 << z % 4)));
                }
            }
            case "outputs" -> {
                for (int i = 0; i < 4; i++)
                    out.add(jo("id", i, "outputId", i + 1, "outputDescr", "Output " + (i + 1), "state",
                            flags("active absent isolated fault tamper lowBattery supervision stored", p.outputs[i])));
            }
            case "scenarios" -> {
                for (int i = 0; i < 3; i++) out.add(jo("id", i, "scenarioName", "Scenario " + (i + 1)));
            }
            case "cameras" -> out.add(jo("id", 0, "description", "Camera 1", "assignedAreas", areas(15), "agent", "PAL_IP", "agentId", 1));
            case "rfidKeys" -> out.add(jo("id", 0, "name", "Key 1", "color", "BLUE", "userId", 0));
            case "logs" -> {
                for (JsonObject l : p.logs) if (c.q("filter") == null || str(l, "logEventAction").endsWith("ALARM")) out.add(l);
                if ("FIRST_ZONE".equals(c.q("filter")) && out.size() > 1) out = out.subList(out.size() - 1, out.size());
            }
            case "userAccounts" -> Collections.addAll(out, p.users);
            case "controlPanelUsers" -> {
                for (JsonObject u : p.users) if (str(u, "email") != null) out.add(jo("id", u.get("id"), "name", str(u, "email")));
            }
            case "generics" -> {
                return jo("id", 0, "state", flags("userLogged alarmOngoing alarmsMemory notReady p1OrP2 exclusionOnArea technicalProgramming "
                        + "defaultCodes zoneTest chime inService phoneCall phoneCallIncoming smsSendOngoing emailSendOngoing mmsSendOngoing "
                        + "noArmingOnArea arming disarming", !p.ssids.isEmpty(), p.alarm, p.alarmed != 0, notReady,
                        Arrays.stream(p.mode).anyMatch(m -> m >= 2), excluded, p.ssids.containsValue(2), p.code == null));
            }
            case "sabotages" -> {
                return jo("id", 0, "state", flags("wiredTamper bellTamper jamming appPhoneuserTamper zoneTamper outputTamper ioExpansionTamper "
                        + "keyboardTamper rfidReaderTamper safetouchTamper genericTouchTamper busPowerSupplyTamper busRadioExpansionTamper "
                        + "busBellTamper busAlarmsNotificationDeviceTamper ipExpansionTamper videoIpExpansionTamper panelTamper repeaterTamper "
                        + "remoteCommunicationsTamper gsmJamming wrongCodeSabotage"));
            }
            case "anomalies" -> {
                return jo("state", flags("mainsFailure lowBattery batteryFault phoneLineFault gsmFault ipFault busFault fuseFault"));
            }
            case "zoneAlarms" -> {
                JsonObject s = flags("alarm alarmMemory", p.alarm && p.alarmed != 0, p.alarmed != 0);
                s.addProperty("zones", Integer.bitCount(p.alarmed));
                return jo("id", 0, "state", s);
            }
            default -> throw new Fail(404, error(1_000_000_033, "unknown resource " + c.g[1]));
        }
        out.removeIf(o -> !c.qs("row").isEmpty() && !c.qs("row").contains(str(o, "id")));
        int from = Math.min(out.size(), c.qi("offset", 0));
        return el(out.subList(from, Math.min(out.size(), from + c.qi("limit", out.size()))));
    }
}
