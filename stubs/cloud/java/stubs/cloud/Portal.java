/*
 * Web part of the cloud stand-in (local runs and tests): drawer menus, a plain portal and mySites
 * page, documents as small PDFs built in memory, and a firmware catalogue.
 */
package stubs.cloud;

import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.*;
import stubs.cloud.CloudServer.Account;
import stubs.cloud.CloudServer.Call;
import stubs.cloud.CloudServer.Fail;
import stubs.cloud.CloudServer.Reply;

import static stubs.cloud.CloudServer.*;

final class Portal {
    private static final String[][] DOCUMENTS = {{"Manuals", "UT9270 installation manual", "Mounting and wiring of the UT9270"},
            {"Manuals", "UT9260M user guide", "Address book and access codes on the UT9260M"},
            {"Datasheets", "Address book CSV format", "Import columns and rules"}};
    private final CloudServer cloud;

    Portal(CloudServer cloud) {
        this.cloud = cloud;
    }

    void routes() {
        cloud.on("GET", "(?:/[^/]+)*/v1/menu/(primary|mycomelit)", this::menu);
        cloud.on("GET", "/portal/api/documents", c -> el(documents()));
        cloud.on("GET", "/portal/documents/DOC-(\\d+)\\.pdf", c -> {
            cloud.rest(c);
            int n = Integer.parseInt(c.g[0]);
            if (n < 1 || n > DOCUMENTS.length) throw new Fail(404, 404, "no document " + n);
            JsonObject d = documents().get(n - 1);
            return new Reply(200, "application/pdf", pdf(str(d, "title"), str(d, "category"), str(d, "desc"), str(d, "documentId")));
        });
        cloud.on("GET", "/portal(?:/(.*))?", this::portal);
        cloud.on("GET", "/mysites", c -> cloud.restOrNull(c) == null ? page(401, "mySites", "<p>Sign in required.</p>")
                : page(200, "mySites", sites(cloud.rest(c), null)));
        cloud.on("GET", "/external(?:/(.*))?", c -> page(200, "External page", "<p>External page " + esc(String.valueOf(c.g[0])) + "</p>"));
    }

    private List<JsonObject> documents() {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < DOCUMENTS.length; i++)
            out.add(jo("documentId", "DOC-" + (i + 1), "title", DOCUMENTS[i][1], "category", DOCUMENTS[i][0], "iconClassName", "icon-pdf",
                    "url", cloud.getBaseUrl() + "portal/documents/DOC-" + (i + 1) + ".pdf", "desc", DOCUMENTS[i][2]));
        return out;
    }

    private Object menu(Call c) {
        if (!"comelit-pro".equals(c.header("Api-Key"))) throw new Fail(403, 403, "invalid Api-Key");
        Account a = cloud.rest(c);
        List<JsonObject> items = new ArrayList<>();
        if (c.g[0].equals("primary")) {
            items.add(item(101, "All sites", "static-url", "/sites", "_self", "mysites"));
            for (JsonObject s : cloud.sites.values())
                if (cloud.mine(a, s))
                    items.add(item(102 + items.size(), str(s, "name"), "static-url", "/sites/" + str(s, "authenticationId"), "_self", "site"));
        } else {
            JsonObject products = item(2, "Products", "static-url", "#", "_self", "catalogue-app");
            products.add("children", el(List.of(item(3, "Documents", "static-url", "/documents", "_self", null))));
            JsonObject youtube = item(8, "YouTube", "native-url", "youtube", "_self", "video-entry");
            obj(youtube, "parameters").addProperty("url-web", cloud.getBaseUrl() + "external/youtube");
            items.addAll(List.of(item(1, "Home", "static-url", "/", "_self", "dashboard"), products,
                    item(4, "My downloads", "native-url", "downloads", "_self", "download-app"),
                    item(5, "Device management", "native-url", "manage-device", "_self", "device-management"),
                    item(6, "My devices", "native-url", "my-devices", "_self", "mysites"),
                    item(7, "Website", "static-url", cloud.getBaseUrl() + "external/website", "_blank", "website"), youtube,
                    item(9, "Logout", "native-url", "logout", "_self", "logout")));
        }
        return jo("status", 200, "success", true, "data", jo("menuItems", items));
    }

    private static JsonObject item(int id, String name, String type, String value, String target, String icon) {
        return jo("id", id, "name", name, "type", type, "value", value, "target", target,
                "parameters", jo("icon", icon, "external", target.equals("_blank"), "hide-from-app", false), "enabled", true, "children", List.of());
    }

    private Object portal(Call c) {
        String path = Objects.toString(c.g[0], "").replaceAll("/+$", "");
        String lang = path.matches("[a-z]{2}(-\\w+)?(/.*)?") ? path.split("/")[0] : "en";
        path = path.matches("[a-z]{2}(-\\w+)?(/.*)?") ? path.substring(lang.length()).replaceFirst("^/", "") : path;
        Account a = cloud.restOrNull(c);
        String body = "<p>" + (a == null ? "Not signed in" : "Signed in as " + esc(Objects.toString(str(a.profile, "firstName"), a.email)))
                + ", language " + esc(lang) + "</p><nav><a href=\"/portal/documents\">Documents</a> <a href=\"/portal/sites\">Sites</a></nav>";
        if (path.isEmpty()) {
            long n = a == null ? 0 : cloud.devices.values().stream().filter(d -> cloud.mine(a, d)).count();
            return page(200, "myComelit portal", body + "<p id=\"home\">" + n + " devices.</p>");
        }
        if (path.equals("documents")) {
            StringBuilder b = new StringBuilder("<ul id=\"documents\">");
            for (JsonObject d : documents())
                b.append("<li class=\"document\" data-document=\"").append(esc(d.toString())).append("\"><a href=\"").append(esc(str(d, "url")))
                        .append("\">").append(esc(str(d, "title"))).append("</a> ").append(esc(str(d, "desc"))).append("</li>");
            return page(200, "Documents", body + b + "</ul>");
        }
        if (path.matches("sites(/[^/]+)?"))
            return a == null ? page(401, "Sites", body + "<p>Sign in required.</p>")
                    : page(200, "Sites", body + sites(a, path.length() > 6 ? path.substring(6) : null));
        return page(404, "Not found", body + "<p>No page " + esc(path) + "</p>");
    }

    private String sites(Account a, String only) {
        StringBuilder b = new StringBuilder();
        for (JsonObject s : cloud.sites.values()) {
            if (!cloud.mine(a, s) || only != null && !only.equals(str(s, "authenticationId"))) continue;
            JsonObject addr = obj(s, "address");
            String where = str(addr, "addressLine1") + ", " + str(addr, "zipCode") + " " + str(addr, "city") + ", " + str(addr, "country");
            b.append("<section class=\"site\" id=\"").append(str(s, "authenticationId")).append("\"><h2>").append(esc(str(s, "name")))
                    .append("</h2><p>").append(esc(where)).append("</p><ul>");
            for (JsonObject d : cloud.devices.values())
                if (str(s, "authenticationId").equals(str(d, "siteAuthenticationId")))
                    b.append("<li class=\"device\">").append(esc(str(d, "name") + " (" + str(d, "deviceId32") + ")")).append("</li>");
            b.append("</ul></section>");
        }
        if (b.isEmpty() && only != null) throw new Fail(404, 404, "no site " + only);
        return b.isEmpty() ? "<p>No sites yet.</p>" : b.toString();
    }

    private static Reply page(int status, String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title><script>function routeRedirect(p)"
                + "{location.href='/portal'+p;return true}</script></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
        return new Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static byte[] pdf(String title, String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 18 Tf 50 790 Td (" + pdfText(title) + ") Tj /F1 11 Tf");
        for (String l : lines) text.append(" 0 -22 Td (").append(pdfText(l)).append(") Tj");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + (text.length() + 3) + " >>\nstream\n" + text + " ET\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        out.writeBytes("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            out.writeBytes(((i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n").getBytes(StandardCharsets.ISO_8859_1));
        }
        out.writeBytes((xref + "trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n" + (out.size()) + "\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1));
        return out.toByteArray();
    }

    private static String pdfText(String s) {
        return s.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }
}
