// Stands in for the school's backend (the REST API under Config.SERVER_URL): a small in-memory server on the
// JDK's HTTP server, seeded from stubs/server/seed.json, answering every route the app calls.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.IsoFields;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class SchoolServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final JsonObject db;
    private final List<Object[]> routes = new ArrayList<>();

    /** An error answer: HTTP code plus a JSON body {"success":false,"message":...}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    /** A request: path params, query params and the raw body. */
    static final class Req {
        final Map<String, String> p = new HashMap<>(), q = new HashMap<>();
        String body;
        String p(String k) { return p.get(k); }
        String q(String k) { String v = q.get(k); return v == null ? "" : v; }
        JsonElement json() {
            if (body == null || body.isBlank()) throw new Fail(400, "Missing request body");
            return JsonParser.parseString(body);
        }
        JsonObject obj() { JsonElement e = json(); if (!e.isJsonObject()) throw new Fail(400, "Body must be a JSON object"); return e.getAsJsonObject(); }
        JsonArray arr() { JsonElement e = json(); if (!e.isJsonArray()) throw new Fail(400, "Body must be a JSON array"); return e.getAsJsonArray(); }
    }

    /** A bare (non-JSON-wrapped) 200 answer, e.g. the notification user id. */
    static final class Raw { final String text; Raw(String t) { text = t; } }

    private SchoolServer(int port) throws IOException {
        String seed = System.getProperty("stubserver.seed", "stubs/server/seed.json");
        db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement s : a(db, "schools")) {
            JsonObject sc = s.getAsJsonObject();
            for (JsonElement m : a(sc, "messages")) send(sc, m.getAsJsonObject(), s(m.getAsJsonObject(), "ReceivedAt"));
        }
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "school-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/api/", this::serve);
        http.start();
    }

    /** Starts on the given loopback port (0 = a free one). */
    public static SchoolServer start(int port) {
        try {
            return new SchoolServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the school server", e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/"; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Read-only, for tests: a school's stored list (e.g. "arrivals") as JSON text. */
    public synchronized String list(String schoolName, String key) { return GSON.toJson(a(school(schoolName), key)); }

    public static void main(String[] args) throws InterruptedException {
        SchoolServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("School server running at " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- transport and routing

    private void route(String method, String pattern, Function<Req, Object> handler) {
        routes.add(new Object[]{method, pattern.split("/"), handler});
    }

    @SuppressWarnings("unchecked")
    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        String out;
        try {
            String[] segs = ex.getRequestURI().getRawPath().substring("/api/".length()).split("/", -1);
            Req req = new Req();
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) for (String kv : rq.split("&")) {
                int i = kv.indexOf('=');
                if (i < 0) req.q.put(dec(kv), ""); else req.q.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
            req.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Function<Req, Object> handler = null;
            for (Object[] r : routes) {
                String[] pat = (String[]) r[1];
                if (!r[0].equals(ex.getRequestMethod()) || pat.length != segs.length) continue;
                req.p.clear();
                boolean ok = true;
                for (int i = 0; i < pat.length && ok; i++) {
                    if (pat[i].startsWith("{")) req.p.put(pat[i].substring(1, pat[i].length() - 1), dec(segs[i]));
                    else ok = pat[i].equals(segs[i]);
                }
                if (ok) { handler = (Function<Req, Object>) r[2]; break; }
            }
            if (handler == null) throw new Fail(404, "No such route");
            Object res;
            synchronized (this) { res = handler.apply(req); }
            out = res instanceof Raw ? ((Raw) res).text : GSON.toJson((JsonElement) res);
        } catch (Fail f) {
            code = f.code;
            out = GSON.toJson(obj("success", false, "message", f.getMessage()));
        } catch (JsonParseException | IllegalStateException | NumberFormatException | UnsupportedOperationException
                 | ClassCastException | DateTimeParseException | IndexOutOfBoundsException e) {
            code = 400;
            out = GSON.toJson(obj("success", false, "message", "Bad request: " + e.getMessage()));
        } catch (RuntimeException e) {
            code = 500;
            out = GSON.toJson(obj("success", false, "message", String.valueOf(e)));
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** URL-decodes a path or query part, keeping '+' literal (Retrofit encodes spaces as %20). */
    private static String dec(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }

    private void routes() {
        route("GET", "v4/schools", r -> schools());
        route("GET", "v2/mobileuserauth/services/auth/{u}/{pw}/{school}/role/{role}", this::login);
        route("POST", "passwordreset", this::passwordReset);
        route("GET", "v1/schoolbasic/settings/{sn}", r -> notificationSettings(school(r.p("sn"))));
        route("GET", "v1/studentnotes/{sn}/list", this::notesList);
        route("GET", "v1/studentnotes/{sn}/settings", r -> noteSettings(school(r.p("sn"))));
        route("POST", "v1/studentnotes/{sn}/create", r -> saveNote(school(r.p("sn")), null, r.obj()));
        route("PUT", "v1/studentnotes/{sn}/update/{id}", r -> saveNote(school(r.p("sn")), note(school(r.p("sn")), r.p("id")), r.obj()));
        route("GET", "v1/studentnotes/{sn}/read/{id}", this::readNote);
        route("DELETE", "v1/studentnotes/{sn}/delete/{id}", this::deleteNote);
        route("POST", "notification/sendunified/{sn}", r -> send(school(r.p("sn")), r.obj(), now("yyyy-MM-dd'T'HH:mm:ss")));
        route("POST", "notification/{sn}/getid", this::notificationUserId);
        route("POST", "notification/{sn}/saveToken", this::saveToken);
        route("POST", "notification/{sn}/markAsRead/{id}", this::markRead);
        route("POST", "notification/{sn}/markAllAsRead/{uid}", this::markAllRead);
        route("DELETE", "notification/{sn}/delete/{id}", this::deleteNotification);
        route("GET", "notification/{sn}/{uid}", this::messages);
        route("GET", "notification/{sn}/{uid}/{aid}", this::messageDetails);
        route("GET", "v2/getclassattendance/{week}/classid/{cls}/school/{sn}/{tid}/{sid}", this::classAttendance);
        route("GET", "v2/getclassattendance/{week}/classid/{cls}/school/{sn}", this::classAttendance);
        route("PUT", "v2/getclassattendance/{week}/classid/{cls}/school/{sn}", this::putClassAttendance);
        route("POST", "v2/mobilestudentattendance", this::arrivals);
        route("GET", "v4/mobilestudentattendance/services/data/{sn}/active", this::roster);
        route("GET", "v4/mobilestudentgrade/services/data/{sn}/student/{id}", this::termData);
        route("GET", "v4/mobilestudentgrade/services/charts/{sn}/student/{id}", this::charts);
        route("POST", "attendance/teacher/{sn}/clockin", r -> clock(school(r.p("sn")), r.arr(), true));
        route("POST", "attendance/teacher/{sn}/clockout", r -> clock(school(r.p("sn")), r.arr(), false));
        route("GET", "attendance/teacher/{sn}/byDate", this::staffRecords);
        route("GET", "v2/attendance/teacher/{sn}/fetchteachers", this::teachers);
        route("PUT", "attendance/{sn}/updateCoordinates", this::coordinates);
        route("GET", "v2/studentrecord", this::studentRecords);
    }

    // ---------------------------------------------------------------- JSON helpers

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int n(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsInt();
    }

    static boolean b(JsonObject o, String k, boolean dflt) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? dflt : e.getAsBoolean();
    }

    /** The array under k, created (and kept) when missing. */
    static JsonArray a(JsonObject o, String k) {
        if (o.get(k) == null || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonObject o(JsonObject o, String k) {
        if (o.get(k) == null || !o.get(k).isJsonObject()) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    static List<JsonObject> list(JsonArray arr) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonObject find(JsonArray arr, String k, String v) {
        for (JsonObject o : list(arr)) if (s(o, k).equals(v)) return o;
        return null;
    }

    static JsonArray names(JsonArray strings, String k) {
        JsonArray out = new JsonArray();
        for (JsonElement e : strings) out.add(obj(k, e.getAsString()));
        return out;
    }

    static int nextId(JsonArray arr, String k) {
        int max = 0;
        for (JsonObject o : list(arr)) max = Math.max(max, n(o, k));
        return max + 1;
    }

    static String now(String pattern) { return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern)); }

    static LocalDate date(String v) {
        try { return LocalDate.parse(v); } catch (DateTimeParseException e) { throw new Fail(400, "Bad date: " + v); }
    }

    static double round1(double v) { return Math.round(v * 10) / 10.0; }

    // ---------------------------------------------------------------- lookups

    private JsonObject school(String name) {
        JsonObject sc = find(a(db, "schools"), "name", name);
        if (sc == null) throw new Fail(404, "Unknown school: " + name);
        return sc;
    }

    static JsonObject student(JsonObject sc, String id) { return find(a(sc, "students"), "id", id); }

    static JsonObject needStudent(JsonObject sc, String id) {
        JsonObject st = student(sc, id);
        if (st == null) throw new Fail(404, "Unknown student: " + id);
        return st;
    }

    static JsonObject teacher(JsonObject sc, String id) { return find(a(sc, "teachers"), "id", id); }

    static JsonObject classOf(JsonObject sc, String classid) { return find(a(sc, "classes"), "classid", classid); }

    static JsonObject subject(JsonObject sc, String id) { return find(a(sc, "subjects"), "subjectid", id); }

    static String name(JsonObject person) { return s(person, "firstname") + " " + s(person, "lastname"); }

    /** The class a student is in now (first activated enrolment, else the first one). */
    static String currentClass(JsonObject st) {
        for (JsonObject c : list(a(st, "classes"))) if (b(c, "is_activated", false)) return s(c, "classid");
        return a(st, "classes").size() == 0 ? "" : s(a(st, "classes").get(0).getAsJsonObject(), "classid");
    }

    static boolean enrolled(JsonObject st, String classid) {
        for (JsonObject c : list(a(st, "classes"))) if (s(c, "classid").equals(classid) && b(c, "is_activated", false)) return true;
        return false;
    }

    static String grade(JsonObject sc, JsonObject st) {
        JsonObject c = classOf(sc, currentClass(st));
        return c == null ? "" : s(c, "grade");
    }

    static String photoPath(JsonObject st) { return "photos/" + s(st, "id") + ".jpg"; }

    private String photo(JsonObject st) { return st.has("photo") ? s(st, "photo") : s(db, "defaultPhoto"); }

    /** Every login of a school: its users plus the teachers that have a password. */
    static List<JsonObject> users(JsonObject sc) {
        List<JsonObject> l = list(a(sc, "users"));
        for (JsonObject t : list(a(sc, "teachers")))
            if (t.has("password")) l.add(obj("role", "Teacher", "username", s(t, "username"), "password", s(t, "password"),
                    "id", s(t, "id"), "email", s(t, "email")));
        return l;
    }

    static JsonObject user(JsonObject sc, String role, String id) {
        for (JsonObject u : users(sc)) if (s(u, "role").equals(role) && s(u, "id").equals(id)) return u;
        return null;
    }

    // ---------------------------------------------------------------- log-in, schools, password reset

    private JsonElement schools() {
        JsonArray schools = new JsonArray(), types = new JsonArray();
        for (JsonObject sc : list(a(db, "schools"))) schools.add(obj("id", s(sc, "id"), "name", s(sc, "name")));
        int i = 1;
        for (JsonElement t : a(db, "accountTypes")) types.add(obj("Id", String.valueOf(i++), "UserTypeText", t.getAsString()));
        return obj("schools", schools, "UserTypes", types);
    }

    private JsonElement login(Req r) {
        JsonObject sc = find(a(db, "schools"), "name", r.p("school"));
        JsonObject u = null;
        if (sc != null) for (JsonObject x : users(sc))
            if (s(x, "role").equals(r.p("role")) && s(x, "username").equals(r.p("u")) && s(x, "password").equals(r.p("pw"))) u = x;
        if (u == null) {
            JsonArray err = new JsonArray();
            err.add(obj("message", sc == null ? "Unknown school." : "Invalid login ID, password or account type."));
            return obj("success", false, "error1", err);
        }
        String role = s(u, "role"), id = s(u, "id");
        JsonObject out = obj("success", true, "user_role", role, "user_id", id, "user_name", s(u, "name"),
                "school_name", s(sc, "name"), "school_logo", s(sc, "logo"));
        JsonObject settings = obj("sessions", names(a(sc, "sessions"), "name"), "locations", names(a(sc, "locations"), "Name"));
        switch (role) {
            case "Student": {
                JsonObject st = needStudent(sc, id);
                out.addProperty("user_name", name(st));
                out.addProperty("imageUrl", photo(st));
                out.add("contents", a(st, "contents").deepCopy());
                out.add("classes", a(st, "classes").deepCopy());
                break;
            }
            case "Parent": {
                JsonArray kids = new JsonArray();
                for (JsonElement c : a(u, "children")) {
                    JsonObject st = needStudent(sc, c.getAsString());
                    kids.add(obj("PhotoUrl", photoPath(st), "Studentid", n(st, "id"), "Firstname", s(st, "firstname"),
                            "Lastname", s(st, "lastname"), "contents", a(st, "contents").deepCopy(), "classes", a(st, "classes").deepCopy()));
                }
                out.add("ChildAccounts", kids);
                break;
            }
            case "Teacher":
                teacherProfile(sc, teacher(sc, id), out);
                out.add("attendanceSettings", settings);
                break;
            case "Principal":
                out.add("PrincipalDashboard", obj("AttendanceRate", attendanceRate(sc),
                        "Classes", String.valueOf(a(sc, "classes").size()), "Teachers", String.valueOf(a(sc, "teachers").size()),
                        "Enrollment", String.valueOf(list(a(sc, "students")).stream().filter(st -> s(st, "status").equals("Active")).count()),
                        "PrincipalName", s(u, "name"), "PrincipalPhoto", s(u, "photo"),
                        "StudentFilters", obj("Statuses", names(a(sc, "studentStatuses"), "StatusName"),
                                "Classes", classIds(sc), "Sources", names(a(sc, "studentSources"), "SourceName"))));
                break;
            default:
                out.add("attendanceSettings", settings);
        }
        return out;
    }

    private static JsonArray classIds(JsonObject sc) {
        JsonArray out = new JsonArray();
        for (JsonObject c : list(a(sc, "classes"))) out.add(obj("classid", s(c, "classid")));
        return out;
    }

    /** Share of marked class-attendance sessions that were present or late, e.g. "92%"; null when nothing is marked. */
    private static String attendanceRate(JsonObject sc) {
        int marked = 0, present = 0;
        for (JsonObject rec : list(a(sc, "classAttendance")))
            for (String st : new String[]{s(rec, "am_status"), s(rec, "pm_status")})
                if (st.matches("[PALES]")) { marked++; if (st.equals("P") || st.equals("L")) present++; }
        return marked == 0 ? null : Math.round(100.0 * present / marked) + "%";
    }

    private void teacherProfile(JsonObject sc, JsonObject t, JsonObject out) {
        String tid = s(t, "id"), year = s(sc, "year");
        out.addProperty("user_name", name(t));
        out.addProperty("imageUrl", s(t, "photo"));
        out.add("SchoolCoordinates", obj("Latitude", s(sc, "latitude"), "Longitude", s(sc, "longitude")));
        JsonArray subjects = new JsonArray(), forms = new JsonArray();
        for (JsonObject sub : list(a(sc, "subjects"))) {
            JsonObject c = classOf(sc, s(sub, "classid"));
            if (s(sub, "teacher").equals(tid) && s(sub, "year").equals(year) && c != null)
                subjects.add(obj("class_type", s(sub, "type"), "class_name", s(sub, "name") + " " + s(c, "classid"),
                        "classid", s(c, "classid"), "object1", "", "subjectid", n(sub, "subjectid"),
                        "class_term", s(sub, "term"), "class_year", s(sub, "year"), "GradeLevel", n(c, "grade")));
        }
        for (JsonObject c : list(a(sc, "classes")))
            if (s(c, "teacher").equals(tid))
                forms.add(obj("class_type", s(c, "type"), "class_name", s(c, "name"), "classid", s(c, "classid"),
                        "object1", "", "subjectid", n(c, "subjectid"), "GradeLevel", n(c, "grade")));
        // outcome stats per term of the teacher's subjects, from the stored grades
        Map<String, List<JsonObject>> byTerm = new TreeMap<>();
        for (JsonObject g : list(a(sc, "grades"))) {
            JsonObject sub = subject(sc, s(g, "subject"));
            if (sub != null && s(sub, "teacher").equals(tid)) byTerm.computeIfAbsent(s(g, "year") + "|" + s(g, "term"), k -> new ArrayList<>()).add(g);
        }
        JsonArray stats = new JsonArray();
        byTerm.forEach((k, gs) -> {
            Set<String> subs = new LinkedHashSet<>(), groups = new LinkedHashSet<>(), cohort = new LinkedHashSet<>();
            double sum = 0;
            for (JsonObject g : gs) {
                sum += subjectGrade(g);
                subs.add(s(subject(sc, s(g, "subject")), "name"));
                groups.add(s(g, "classid"));
                cohort.add(s(g, "student"));
            }
            stats.add(obj("overall_average", (int) Math.round(sum / gs.size()), "term", k.split("\\|")[1], "year", k.split("\\|")[0],
                    "subjects", subs.size(), "groups", groups.size(), "cohort", cohort.size()));
        });
        out.add("teacher_subject_classes", subjects);
        out.add("teacher_form_classes", forms);
        out.add("teacher_stats", stats);
        out.add("teacher_roles", a(t, "roles").deepCopy());
    }

    private JsonElement passwordReset(Req r) {
        JsonObject body = r.obj();
        String email = s(body, "email_address"), role = s(body, "acct_type");
        if (email.isEmpty() || role.isEmpty()) throw new Fail(400, "School, account type and email address are required.");
        for (JsonObject u : users(school(s(body, "sn"))))
            if (s(u, "role").equals(role) && s(u, "email").equalsIgnoreCase(email))
                return obj("success", true, "message", "Password reset instructions have been sent to " + email + ".");
        throw new Fail(404, "No " + role + " account with that email address was found.");
    }

    private JsonElement notificationSettings(JsonObject sc) {
        JsonArray ids = new JsonArray(), grades = new JsonArray(), depts = new JsonArray();
        Set<Integer> levels = new TreeSet<>();
        for (JsonObject c : list(a(sc, "classes"))) {
            ids.add(obj("ClassID", s(c, "classid"), "GradeLevel", n(c, "grade")));
            levels.add(n(c, "grade"));
        }
        levels.forEach(grades::add);
        for (JsonObject d : list(a(sc, "departments"))) depts.add(obj("DepartmentName", s(d, "DepartmentName"), "Id", n(d, "Id")));
        return obj("ClassIds", ids, "GradeLevels", grades, "DepartmentIds", depts);
    }

    // ---------------------------------------------------------------- student notes

    private static final String[] NOTE_TEXT = {"classidselected", "classid", "incidentidselected", "year", "incidentdetails",
            "sanction", "status", "injurydetails", "witnessdetails", "location", "ordermark", "studentsinvolved", "note",
            "incidentid", "notetype", "notedate", "datecreated"};

    private JsonObject note(JsonObject sc, String id) {
        JsonObject note = find(a(sc, "notes"), "noteid", id);
        if (note == null) throw new Fail(404, "Unknown note: " + id);
        return note;
    }

    /** The note as the app reads it: stored fields plus the derived names, row number and total. */
    private JsonObject noteOut(JsonObject sc, JsonObject note, int rn, int total) {
        JsonObject out = new JsonObject();
        for (String k : NOTE_TEXT) out.addProperty(k, s(note, k));
        List<String> students = new ArrayList<>(), incidents = new ArrayList<>();
        JsonObject first = null;
        for (String id : s(note, "studentsinvolved").split(",")) {
            JsonObject st = student(sc, id.trim());
            if (st != null) { students.add(name(st)); if (first == null) first = st; }
        }
        for (String id : s(note, "incidentidselected").split(",")) {
            JsonObject inc = find(a(o(sc, "noteSettings"), "incidents"), "id", id.trim());
            if (inc != null) incidents.add(s(inc, "incident"));
        }
        JsonObject t = teacher(sc, s(note, "teacherid"));
        JsonObject reporter = note.has("reportedby") ? user(sc, "Principal", s(note, "reportedby")) : null;
        out.addProperty("studentname", String.join(", ", students));
        out.addProperty("incidentname", String.join(", ", incidents));
        out.addProperty("teachername", t == null ? "" : name(t));
        out.addProperty("reportedby", reporter != null ? s(reporter, "name") : t != null ? name(t) : s(note, "reportedby"));
        out.addProperty("studentid", n(note, "studentid"));
        out.addProperty("studentidselected", n(note, "studentid"));
        out.addProperty("noteid", n(note, "noteid"));
        out.addProperty("teacherid", n(note, "teacherid"));
        out.addProperty("notevalue", n(note, "notevalue"));
        out.addProperty("totalrows", total);
        out.addProperty("rn", rn);
        out.addProperty("show", b(note, "show", false));
        out.addProperty("removeable", b(note, "removeable", true));
        out.addProperty("ImageUrl", first == null ? "" : photoPath(first));
        return out;
    }

    private JsonElement notesList(Req r) {
        JsonObject sc = school(r.p("sn"));
        String tid = r.q("teacherid"), grade = r.q("gradelevel"), cls = r.q("classid");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject note : list(a(sc, "notes"))) {
            if (!tid.isEmpty() && n(note, "teacherid") != Integer.parseInt(tid)) continue;
            boolean g = grade.isEmpty(), c = cls.isEmpty();
            for (String id : s(note, "studentsinvolved").split(",")) {
                JsonObject st = student(sc, id.trim());
                if (st == null) continue;
                g |= grade(sc, st).equals(grade);
                c |= currentClass(st).equals(cls);
            }
            if (g && c) hits.add(note);
        }
        hits.sort(Comparator.comparingInt((JsonObject x) -> n(x, "noteid")).reversed());
        JsonArray out = new JsonArray();
        for (int i = 0; i < hits.size(); i++) out.add(noteOut(sc, hits.get(i), i + 1, hits.size()));
        return out;
    }

    private JsonElement noteSettings(JsonObject sc) {
        JsonObject ns = o(sc, "noteSettings");
        JsonArray students = new JsonArray();
        for (JsonObject st : list(a(sc, "students")))
            if (s(st, "status").equals("Active"))
                students.add(obj("firstname", s(st, "firstname"), "lastname", s(st, "lastname"), "studentid", n(st, "id"),
                        "classid", currentClass(st), "imageUrl", photoPath(st)));
        return obj("initNoteType", a(ns, "types").deepCopy(), "initSanctions", a(ns, "sanctions").deepCopy(),
                "inityears", a(ns, "years").deepCopy(), "initIncidents", a(ns, "incidents").deepCopy(), "initstudents", students,
                "initlocations", a(ns, "locations").deepCopy(), "initstatus", a(ns, "statuses").deepCopy(),
                "inityear", s(sc, "year"), "initdate", now("yyyy-MM-dd HH:mm:ss"));
    }

    /** Creates (old == null) or replaces the content of a note; the author and creation date stay. */
    private JsonElement saveNote(JsonObject sc, JsonObject old, JsonObject body) {
        if (old != null && !b(old, "removeable", true)) throw new Fail(403, "This note cannot be changed.");
        if (s(body, "notetype").isEmpty()) throw new Fail(400, "A note type is required.");
        String involved = s(body, "studentsinvolved");
        if (involved.isEmpty()) throw new Fail(400, "At least one student is required.");
        for (String id : involved.split(",")) needStudent(sc, id.trim());
        JsonObject note = body.deepCopy();
        note.remove("value");
        if (!note.has("studentid")) note.addProperty("studentid", involved.split(",")[0].trim());
        note.addProperty("studentid", n(note, "studentid"));
        note.addProperty("notevalue", n(note, "notevalue"));
        if (old == null) {
            if (teacher(sc, s(body, "teacherid")) == null && user(sc, "Principal", s(body, "reportedby")) == null)
                throw new Fail(400, "Unknown author of the note.");
            note.addProperty("teacherid", n(body, "teacherid"));
            note.addProperty("noteid", nextId(a(sc, "notes"), "noteid"));
            note.addProperty("datecreated", now("yyyy-MM-dd HH:mm:ss"));
            a(sc, "notes").add(note);
        } else {
            for (String k : new String[]{"noteid", "teacherid", "reportedby", "datecreated", "removeable"}) {
                note.remove(k);
                if (old.has(k)) note.add(k, old.get(k));
            }
            JsonArray notes = a(sc, "notes");
            notes.set(list(notes).indexOf(old), note);
        }
        return obj("success", true, "noteid", n(note, "noteid"));
    }

    private JsonElement readNote(Req r) {
        JsonObject sc = school(r.p("sn"));
        JsonObject note = note(sc, r.p("id"));
        return noteOut(sc, note, list(a(sc, "notes")).indexOf(note) + 1, a(sc, "notes").size());
    }

    private JsonElement deleteNote(Req r) {
        JsonObject sc = school(r.p("sn"));
        JsonObject note = note(sc, r.p("id"));
        if (!b(note, "removeable", true)) throw new Fail(403, "This note cannot be deleted.");
        a(sc, "notes").remove(note);
        return obj("success", true, "noteid", n(note, "noteid"));
    }

    // ---------------------------------------------------------------- notifications

    /** The stable notification-user id of (role, app user id), made on first use. */
    private static int nuid(JsonObject sc, String role, String id) {
        JsonObject ids = o(sc, "notificationUsers");
        String key = role + "|" + id;
        if (!ids.has(key)) ids.addProperty(key, ids.size() + 1);
        return ids.get(key).getAsInt();
    }

    private static void knownNuid(JsonObject sc, String uid) {
        for (Map.Entry<String, JsonElement> e : o(sc, "notificationUsers").entrySet())
            if (e.getValue().getAsString().equals(uid)) return;
        throw new Fail(404, "Unknown notification user: " + uid);
    }

    private Object notificationUserId(Req r) {
        JsonObject sc = school(r.p("sn")), body = r.obj();
        String id = s(body, "UserId"), role = s(body, "Role");
        boolean known;
        switch (role) {
            case "Student": known = student(sc, id) != null; break;
            case "Teacher": known = teacher(sc, id) != null; break;
            case "Parent":
                known = false;
                for (JsonObject u : users(sc))
                    if (s(u, "role").equals("Parent")) for (JsonElement c : a(u, "children")) known |= c.getAsString().equals(id);
                break;
            default: known = user(sc, role, id) != null;
        }
        if (!known) throw new Fail(404, "Unknown " + role + " user: " + id);
        return new Raw(String.valueOf(nuid(sc, role, id)));
    }

    private JsonElement saveToken(Req r) {
        JsonObject sc = school(r.p("sn")), body = r.obj();
        knownNuid(sc, s(body, "UserId"));
        if (s(body, "DeviceToken").isEmpty()) throw new Fail(400, "A device token is required.");
        JsonArray tokens = a(sc, "deviceTokens");
        for (JsonObject t : list(tokens))
            if (s(t, "UserId").equals(s(body, "UserId")) && s(t, "DeviceId").equals(s(body, "DeviceId"))) tokens.remove(t);
        tokens.add(body);
        return obj("success", true);
    }

    /** Stores an announcement and one unread notification per recipient resolved from the filters. */
    private JsonElement send(JsonObject sc, JsonObject payload, String receivedAt) {
        JsonObject f = payload.getAsJsonObject("Filters"), ann = payload.getAsJsonObject("Announcement");
        if (f == null) throw new Fail(400, "Filters are required.");
        String audience = s(f, "Audience"), message = s(f, "Message").isEmpty() ? s(ann, "Message") : s(f, "Message");
        if (message.isEmpty()) throw new Fail(400, "A message is required.");
        boolean all = audience.equalsIgnoreCase("Entire school");
        if (!all && !audience.matches("student|parent|teacher")) throw new Fail(400, "Unknown audience: " + audience);
        Set<String> classes = new LinkedHashSet<>(), grades = new LinkedHashSet<>(), depts = new LinkedHashSet<>();
        for (JsonElement e : a(f, "ClassIds")) classes.add(e.getAsString());
        for (JsonElement e : a(f, "GradeLevels")) grades.add(e.getAsString());
        for (JsonElement e : a(f, "DepartmentIds")) depts.add(e.getAsString());
        Set<String> to = new LinkedHashSet<>();
        for (JsonObject st : list(a(sc, "students"))) {
            // class ids, when given, narrow the chosen grade levels (the pickers offer classes of those grades)
            boolean match = all || (classes.isEmpty() ? grades.isEmpty() || grades.contains(grade(sc, st)) : classes.contains(currentClass(st)));
            if (match && s(st, "status").equals("Active") && (all || audience.equals("student"))) to.add("Student|" + s(st, "id"));
            if (match && (all || audience.equals("parent")))
                for (JsonObject u : users(sc))
                    if (s(u, "role").equals("Parent")) for (JsonElement c : a(u, "children")) if (c.getAsString().equals(s(st, "id"))) to.add("Parent|" + s(st, "id"));
        }
        for (JsonObject t : list(a(sc, "teachers")))
            if (all || (audience.equals("teacher") && (depts.isEmpty() || depts.contains(s(t, "department"))))) to.add("Teacher|" + s(t, "id"));
        if (all) for (JsonObject u : users(sc)) if (s(u, "role").equals("Principal")) to.add("Principal|" + s(u, "id"));
        int annId = nextId(a(sc, "announcements"), "AnnouncementId");
        a(sc, "announcements").add(obj("AnnouncementId", annId, "Title", s(f, "Title"), "Message", message, "Audience", audience,
                "SenderRole", s(ann, "SenderRole"), "SenderId", s(ann, "SenderId"), "ReceivedAt", receivedAt));
        JsonArray notes = a(sc, "notifications");
        for (String key : to) {
            String[] k = key.split("\\|");
            notes.add(obj("NotificationId", nextId(notes, "NotificationId"), "AnnouncementId", annId, "UserId", nuid(sc, k[0], k[1]),
                    "Title", s(f, "Title"), "Message", message, "ReceivedAt", receivedAt, "IsRead", false));
        }
        return obj("success", true, "AnnouncementId", annId, "Recipients", to.size());
    }

    private JsonElement messages(Req r) {
        JsonObject sc = school(r.p("sn"));
        knownNuid(sc, r.p("uid"));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject x : list(a(sc, "notifications"))) if (s(x, "UserId").equals(r.p("uid"))) mine.add(x);
        mine.sort(Comparator.comparing((JsonObject x) -> s(x, "ReceivedAt")).thenComparingInt(x -> n(x, "NotificationId")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject x : mine) out.add(message(x));
        return out;
    }

    private static JsonObject message(JsonObject x) {
        return obj("Title", s(x, "Title"), "Message", s(x, "Message"), "ReceivedAt", s(x, "ReceivedAt"),
                "NotificationId", n(x, "NotificationId"), "AnnouncementId", n(x, "AnnouncementId"), "IsRead", b(x, "IsRead", false));
    }

    private JsonElement messageDetails(Req r) {
        JsonObject sc = school(r.p("sn"));
        knownNuid(sc, r.p("uid"));
        for (JsonObject x : list(a(sc, "notifications")))
            if (s(x, "UserId").equals(r.p("uid")) && s(x, "AnnouncementId").equals(r.p("aid"))) return message(x);
        throw new Fail(404, "No such notification.");
    }

    private JsonObject notification(JsonObject sc, String id) {
        JsonObject x = find(a(sc, "notifications"), "NotificationId", id);
        if (x == null) throw new Fail(404, "Unknown notification: " + id);
        return x;
    }

    private JsonElement markRead(Req r) {
        notification(school(r.p("sn")), r.p("id")).addProperty("IsRead", true);
        return obj("success", true);
    }

    private JsonElement markAllRead(Req r) {
        JsonObject sc = school(r.p("sn"));
        knownNuid(sc, r.p("uid"));
        int count = 0;
        for (JsonObject x : list(a(sc, "notifications")))
            if (s(x, "UserId").equals(r.p("uid")) && !b(x, "IsRead", false)) { x.addProperty("IsRead", true); count++; }
        return obj("success", true, "updated", count);
    }

    private JsonElement deleteNotification(Req r) {
        JsonObject sc = school(r.p("sn"));
        a(sc, "notifications").remove(notification(sc, r.p("id")));
        return obj("success", true);
    }

    // ---------------------------------------------------------------- class attendance (AM/PM register)

    /** Subject register (path has tid and sid) or home-room register: one row per enrolled student for that day. */
    private JsonElement classAttendance(Req r) {
        JsonObject sc = school(r.p("sn"));
        LocalDate day = date(r.p("week"));
        JsonObject c = classOf(sc, r.p("cls"));
        if (c == null) throw new Fail(404, "Unknown class: " + r.p("cls"));
        int sid = n(c, "subjectid"), tid = n(c, "teacher");
        if (r.p("sid") != null) {
            sid = Integer.parseInt(r.p("sid"));
            JsonObject sub = subject(sc, r.p("sid"));
            if (sub != null && s(sub, "classid").equals(r.p("cls"))) tid = n(sub, "teacher");
            else if (sid != n(c, "subjectid")) throw new Fail(404, "Subject " + sid + " is not taught in " + r.p("cls"));
        }
        JsonArray out = new JsonArray();
        if (day.getDayOfWeek().getValue() >= 6) return out;
        for (JsonObject st : list(a(sc, "students")))
            if (enrolled(st, r.p("cls"))) {
                JsonObject rec = attendanceRecord(sc, r.p("week"), r.p("cls"), sid, n(st, "id"));
                if (rec == null) rec = newAttendanceRecord(sc, st, r.p("week"), r.p("cls"), sid, tid);
                JsonObject row = rec.deepCopy();
                row.addProperty("imageUrl", photo(st));
                out.add(row);
            }
        return out;
    }

    private static JsonObject attendanceRecord(JsonObject sc, String date, String cls, int sid, int studentId) {
        for (JsonObject rec : list(a(sc, "classAttendance")))
            if (s(rec, "attendance_date").equals(date) && s(rec, "classid").equals(cls) && n(rec, "subjectid") == sid && n(rec, "studentid") == studentId)
                return rec;
        return null;
    }

    private static JsonObject newAttendanceRecord(JsonObject sc, JsonObject st, String day, String cls, int sid, int tid) {
        JsonObject rec = obj("id", nextId(a(sc, "classAttendance"), "id"), "studentid", n(st, "id"),
                "week", date(day).get(IsoFields.WEEK_OF_WEEK_BASED_YEAR), "subjectid", sid, "teacherid", tid,
                "uid", s(st, "uid"), "sex", s(st, "sex"), "attendance_date", day, "date_created", now("yyyy-MM-dd HH:mm:ss"),
                "object1", "", "student_name", name(st), "am_status", "", "pm_status", "", "classid", cls);
        a(sc, "classAttendance").add(rec);
        return rec;
    }

    private JsonElement putClassAttendance(Req r) {
        JsonObject sc = school(r.p("sn"));
        JsonArray body = r.arr();
        int count = 0;
        for (JsonObject e : list(body)) {
            JsonObject rec = find(a(sc, "classAttendance"), "id", s(e, "id"));
            if (rec == null) rec = attendanceRecord(sc, s(e, "attendance_date"), s(e, "classid"), n(e, "subjectid"), n(e, "studentid"));
            if (rec == null) {
                JsonObject st = needStudent(sc, s(e, "studentid"));
                if (classOf(sc, s(e, "classid")) == null) throw new Fail(404, "Unknown class: " + s(e, "classid"));
                rec = newAttendanceRecord(sc, st, s(e, "attendance_date"), s(e, "classid"), n(e, "subjectid"), n(e, "teacherid"));
            }
            if (e.has("am_status")) rec.addProperty("am_status", s(e, "am_status"));
            if (e.has("pm_status")) rec.addProperty("pm_status", s(e, "pm_status"));
            count++;
        }
        return obj("success", true, "updated", count);
    }

    // ---------------------------------------------------------------- arrivals (barcode / manual) and rosters

    private JsonElement arrivals(Req r) {
        JsonObject sc = school(r.q("sn"));
        JsonArray body = r.arr();
        for (JsonObject e : list(body)) {
            needStudent(sc, s(e, "studentid"));
            date(s(e, "arrivaldate"));
        }
        for (JsonObject e : list(body)) a(sc, "arrivals").add(e);
        return obj("success", true, "saved", body.size());
    }

    private JsonElement roster(Req r) {
        JsonObject sc = school(r.p("sn"));
        String tid = r.q("teacherid"), sid = r.q("subjectid"), term = r.q("term"), year = r.q("year"), cls = r.q("classid");
        Set<String> classes = null;
        if (!tid.isEmpty() || !sid.isEmpty() || !term.isEmpty() || !year.isEmpty()) {
            classes = new LinkedHashSet<>();
            for (JsonObject sub : list(a(sc, "subjects")))
                if ((tid.isEmpty() || s(sub, "teacher").equals(tid)) && (sid.isEmpty() || s(sub, "subjectid").equals(sid))
                        && (term.isEmpty() || s(sub, "term").equals(term)) && (year.isEmpty() || s(sub, "year").equals(year)))
                    classes.add(s(sub, "classid"));
        }
        JsonArray out = new JsonArray();
        for (JsonObject st : list(a(sc, "students"))) {
            String current = currentClass(st);
            if (!s(st, "status").equals("Active") || (!cls.isEmpty() && !enrolled(st, cls))) continue;
            if (classes != null && classes.stream().noneMatch(c -> enrolled(st, c))) continue;
            out.add(obj("studentId", n(st, "id"), "photoUrl", photoPath(st), "fullName", name(st), "classId", cls.isEmpty() ? current : cls));
        }
        return out;
    }

    // ---------------------------------------------------------------- grades and charts

    static double percent(String raw) {
        String[] p = raw.split("/");
        return p.length == 2 ? 100.0 * Double.parseDouble(p[0].trim()) / Double.parseDouble(p[1].trim()) : Double.parseDouble(raw);
    }

    /** Factor-weighted percentage of one subject in one term. */
    static double subjectGrade(JsonObject g) {
        double sum = 0, weight = 0;
        for (JsonObject sc : list(a(g, "scores"))) {
            double f = sc.has("factor") ? sc.get("factor").getAsDouble() : 1;
            sum += f * percent(s(sc, "raw"));
            weight += f;
        }
        return weight == 0 ? 0 : round1(sum / weight);
    }

    static String letter(double v) { return v >= 90 ? "A" : v >= 80 ? "B" : v >= 70 ? "C" : v >= 60 ? "D" : "F"; }

    private JsonElement termData(Req r) {
        JsonObject sc = school(r.p("sn"));
        JsonObject st = needStudent(sc, r.p("id"));
        String cls = r.q("class_id"), year = r.q("class_year");
        JsonArray terms = new JsonArray();
        for (JsonObject t : list(a(sc, "terms"))) {
            JsonArray subjects = new JsonArray(), comments = new JsonArray();
            double sum = 0;
            for (JsonObject g : list(a(sc, "grades"))) {
                if (!s(g, "student").equals(s(st, "id")) || !s(g, "classid").equals(cls) || !s(g, "year").equals(year) || !s(g, "term").equals(s(t, "term")))
                    continue;
                JsonObject sub = subject(sc, s(g, "subject"));
                String teacherName = sub == null || teacher(sc, s(sub, "teacher")) == null ? "" : name(teacher(sc, s(sub, "teacher")));
                JsonArray parts = new JsonArray();
                for (JsonObject x : list(a(g, "scores")))
                    parts.add(obj("category", s(x, "category"), "component", s(x, "component"), "factor", x.has("factor") ? x.get("factor").getAsDouble() : 1.0,
                            "name", s(x, "name"), "percent_score", round1(percent(s(x, "raw"))), "raw_score", s(x, "raw"),
                            "teacher_name", teacherName, "test_date", s(x, "date"), "title", s(x, "name")));
                double grade = subjectGrade(g);
                sum += grade;
                subjects.add(obj("name", s(sub, "name"), "teacher_name", teacherName, "final_grade", grade, "final_grade_letter", letter(grade),
                        "teacher_comments", a(g, "comments").deepCopy(), "term_grades", parts));
            }
            if (subjects.size() == 0) continue;
            for (JsonObject c : list(a(sc, "termComments")))
                if (s(c, "student").equals(s(st, "id")) && s(c, "classid").equals(cls) && s(c, "year").equals(year) && s(c, "term").equals(s(t, "term")))
                    comments.add(obj("comment", s(c, "comment"), "comment_type", s(c, "comment_type")));
            int y = Integer.parseInt(year);
            terms.add(obj("term_name", s(t, "name"), "school_year", (y - 1) + "-" + y, "final_grade", round1(sum / subjects.size()),
                    "Comments", comments, "subject", subjects));
        }
        JsonArray grades = new JsonArray();
        grades.add(obj("terms", terms));
        return obj("grades", grades);
    }

    private JsonElement charts(Req r) {
        JsonObject sc = school(r.p("sn"));
        JsonObject st = needStudent(sc, r.p("id"));
        Map<String, List<Double>> overall = new TreeMap<>();
        Map<String, Map<String, List<Double>>> bySubject = new LinkedHashMap<>();
        for (JsonObject g : list(a(sc, "grades"))) {
            if (!s(g, "student").equals(s(st, "id"))) continue;
            String key = s(g, "year") + "|" + s(g, "classid");
            double grade = subjectGrade(g);
            overall.computeIfAbsent(key, k -> new ArrayList<>()).add(grade);
            bySubject.computeIfAbsent(s(subject(sc, s(g, "subject")), "name"), k -> new TreeMap<>())
                    .computeIfAbsent(key, k -> new ArrayList<>()).add(grade);
        }
        JsonArray overview = new JsonArray(), subjects = new JsonArray();
        overall.forEach((k, v) -> overview.add(point(k, v)));
        bySubject.forEach((name, m) -> {
            JsonArray points = new JsonArray();
            m.forEach((k, v) -> points.add(point(k, v)));
            subjects.add(obj("subject_name", name, "grades", points));
        });
        return obj("overview", overview, "subjects", subjects);
    }

    private static JsonObject point(String yearClass, List<Double> grades) {
        String[] k = yearClass.split("\\|");
        return obj("class_id", k[1], "class_year", k[0], "final_grade", round1(grades.stream().mapToDouble(d -> d).average().orElse(0)));
    }

    // ---------------------------------------------------------------- staff time attendance

    private JsonElement clock(JsonObject sc, JsonArray body, boolean in) {
        String dateKey = in ? "DateIn" : "DateOut", timeKey = in ? "TimeIn" : "TimeOut";
        for (JsonObject e : list(body)) {
            if (teacher(sc, s(e, "TeacherID")) == null) throw new Fail(404, "Unknown teacher: " + s(e, "TeacherID"));
            date(s(e, dateKey));
            if (s(e, timeKey).isEmpty()) throw new Fail(400, timeKey + " is required.");
        }
        JsonArray records = a(sc, "staffAttendance");
        for (JsonObject e : list(body)) {
            JsonObject rec = null;
            for (JsonObject x : list(records))
                if (s(x, "TeacherID").equals(s(e, "TeacherID")) && s(x, "AttendanceDate").equals(s(e, dateKey))) rec = x;
            if (rec == null) {
                rec = obj("AttendanceID", nextId(records, "AttendanceID"), "TeacherID", n(e, "TeacherID"), "AttendanceDate", s(e, dateKey),
                        "ClockInTime", null, "ClockOutTime", null, "ImageBlob", "", "Reason", "", "SessionAttendances", new JsonArray());
                records.add(rec);
            }
            if (in) {
                if (s(rec, "ClockInTime").isEmpty()) {
                    rec.addProperty("ClockInTime", s(e, "TimeIn"));
                    rec.addProperty("ImageBlob", s(e, "ImageBlob"));
                    rec.addProperty("Reason", s(e, "Reason"));
                }
                JsonArray sessions = a(rec, "SessionAttendances");
                int sessionId = 0;
                for (JsonObject x : list(records)) for (JsonObject y : list(a(x, "SessionAttendances"))) sessionId = Math.max(sessionId, n(y, "SessionAttendanceID"));
                sessions.add(obj("SessionAttendanceID", sessionId + 1, "SessionID", sessions.size() + 1, "IsPresent", true, "Reason", s(e, "Reason")));
            } else {
                rec.addProperty("ClockOutTime", s(e, "TimeOut"));
                rec.addProperty("OutReason", s(e, "Reason"));
            }
        }
        return obj("success", true, "saved", body.size());
    }

    private JsonElement staffRecords(Req r) {
        JsonObject sc = school(r.p("sn"));
        String day = date(r.q("specifiedDate")).toString();
        JsonArray out = new JsonArray();
        for (JsonObject x : list(a(sc, "staffAttendance")))
            if (s(x, "AttendanceDate").equals(day)) {
                JsonObject t = teacher(sc, s(x, "TeacherID"));
                boolean out_ = !s(x, "ClockOutTime").isEmpty();
                out.add(obj("AttendanceID", n(x, "AttendanceID"), "TeacherID", n(x, "TeacherID"), "TeacherName", t == null ? "" : name(t),
                        "AttendanceDate", day, "Status", out_ ? "Clocked Out" : "Clocked In",
                        "ClockInTime", s(x, "ClockInTime").isEmpty() ? null : s(x, "ClockInTime"),
                        "ClockOutTime", out_ ? s(x, "ClockOutTime") : null, "ImageBlob", s(x, "ImageBlob"),
                        "SessionAttendances", a(x, "SessionAttendances").deepCopy()));
            }
        return out;
    }

    /** All teachers, or one with ?teacherid=: teachers with PINs plus the school's reason lists. */
    private JsonElement teachers(Req r) {
        JsonObject sc = school(r.p("sn"));
        String only = r.q("teacherid");
        JsonArray list = new JsonArray();
        for (JsonObject t : list(a(sc, "teachers")))
            if (only.isEmpty() || s(t, "id").equals(only))
                list.add(obj("TeacherID", n(t, "id"), "FirstName", s(t, "firstname"), "LastName", s(t, "lastname"),
                        "UserID", s(t, "username"), "AttendancePin", t.has("pin") ? s(t, "pin") : null, "EmailAddress", s(t, "email")));
        if (!only.isEmpty() && list.size() == 0) throw new Fail(404, "Unknown teacher: " + only);
        return obj("Teachers", list, "CheckInReasons", a(sc, "checkInReasons").deepCopy(), "CheckOutReasons", a(sc, "checkOutReasons").deepCopy());
    }

    private JsonElement coordinates(Req r) {
        JsonObject sc = school(r.p("sn")), body = r.obj();
        double lat = Double.parseDouble(s(body, "Latitude")), lon = Double.parseDouble(s(body, "Longitude"));
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180) throw new Fail(400, "Coordinates out of range.");
        sc.addProperty("latitude", s(body, "Latitude"));
        sc.addProperty("longitude", s(body, "Longitude"));
        return obj("success", true, "Latitude", s(sc, "latitude"), "Longitude", s(sc, "longitude"));
    }

    // ---------------------------------------------------------------- principal's student directory

    private JsonElement studentRecords(Req r) {
        JsonObject sc = school(r.q("sn"));
        int start = r.q("start").isEmpty() ? 1 : Integer.parseInt(r.q("start")), rows = r.q("rows").isEmpty() ? 20 : Integer.parseInt(r.q("rows"));
        String filter = r.q("filter").toLowerCase(), cls = r.q("classid"), status = r.q("status"), source = r.q("source");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject st : list(a(sc, "students")))
            if ((filter.isEmpty() || name(st).toLowerCase().contains(filter) || s(st, "id").contains(filter))
                    && (cls.isEmpty() || currentClass(st).equals(cls)) && (status.isEmpty() || s(st, "status").equalsIgnoreCase(status))
                    && (source.isEmpty() || s(st, "source").equalsIgnoreCase(source)))
                hits.add(st);
        hits.sort(Comparator.comparing(SchoolServer::name));
        JsonArray data = new JsonArray();
        for (int i = Math.max(start, 1) - 1; i < Math.min(hits.size(), start - 1 + rows); i++) {
            JsonObject st = hits.get(i);
            data.add(obj("studentid", n(st, "id"), "full_name", name(st), "classid", currentClass(st), "imageUrl", photo(st),
                    "classes", a(st, "classes").deepCopy()));
        }
        return obj("total", hits.size(), "data", data);
    }
}
