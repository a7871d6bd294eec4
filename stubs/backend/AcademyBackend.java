// Stand-in for the academy's REST backend (not the real service): a small local HTTP server whose seed data is in seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Serves the paths of the app's {@code NetworkAPIs/Identifiers} under {@code /apis/tcms/api/}, the
 * pages under {@code /ar/api/page} and pictures under {@code /images/academy/}. Every reply is
 * computed from the in-memory state (a fresh copy of seed.json per start) and the request; what the
 * app posts is kept in that state. API paths always answer 200 with JSON; text replies are JSON
 * strings, "Success" on success and a short message without that word otherwise.
 */
public final class AcademyBackend {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/uuuu").withResolverStyle(ResolverStyle.STRICT);
    private static final String API = "/apis/tcms/api/", IMAGES = "/images/academy/", JSON = "application/json; charset=utf-8";
    private static final String SUCCESS = "Success", ALREADY = "Evaluation already submitted";
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    /** The app's own password rule (RegisterFragment, ChangePasswordFragment). */
    private static final Pattern STRONG = Pattern.compile("(?=.*[A-Z])(?=.*[0-9])(?=.*[a-z]).{8,128}$");

    private final HttpServer server;
    private final JsonObject state;

    private AcademyBackend(HttpServer server, JsonObject state) {
        this.server = server;
        this.state = state;
    }

    /** Binds 127.0.0.1 on a free port, loads a fresh copy of the seed and starts serving. */
    public static AcademyBackend start() throws IOException {
        JsonObject seed;
        try (InputStream in = resource("/backend/seed.json")) {
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        prepare(seed, LocalDate.now());
        seedPictures(seed);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        AcademyBackend backend = new AcademyBackend(server, seed);
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = AcademyBackend.class.getResourceAsStream(name);
        if (in == null) throw new IOException(name + " is not on the class path");
        return in;
    }

    /** The base address, e.g. "http://127.0.0.1:PORT/". */
    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() {
        server.stop(0);
    }

    /**
     * The live state: the seed's catalogue plus members (with Password and Profile), registrations,
     * answers {trainee, trainer}, messages, outbox (forgot-password mails) and pictures (name to
     * {MemberID, ContentType, Base64}; the seed's placeholders have no MemberID). Requests change it
     * while holding its monitor, so read it inside {@code synchronized (backend.state()) { ... }}
     * while the server runs.
     */
    public JsonObject state() { return state; }

    /** Turns the seed's day offsets into dd/MM/yyyy dates and adds the collections the server fills. */
    private static void prepare(JsonObject s, LocalDate today) {
        s.remove("_about");
        for (JsonObject c : objs(s.getAsJsonArray("courses"))) {
            for (String k : new String[]{"Start", "End", "DiscountFrom", "DiscountTo"}) {
                Integer offset = i(c, k + "Day");
                c.remove(k + "Day");
                if (offset != null) c.addProperty(k + "Date", today.plusDays(offset).format(DMY));
            }
        }
        s.add("answers", obj("trainee", new JsonArray(), "trainer", new JsonArray()));
        s.add("messages", new JsonArray());
        s.add("outbox", new JsonArray());
        s.add("pictures", new JsonObject());
    }

    /** Keeps one placeholder PNG per kind under each picture name that the seed's categories, courses and instructors give. */
    private static void seedPictures(JsonObject s) throws IOException {
        String[][] kinds = {{"categories", "category", "ImageName", "SmallImageName"}, {"courses", "course", "ImagePath"}, {"instructors", "trainer", "ImageName"}, {"members", "member", "ImageName"}};
        for (String[] kind : kinds) {
            String png;
            try (InputStream in = resource("/backend/" + kind[1] + ".png")) {
                png = Base64.getEncoder().encodeToString(in.readAllBytes());
            }
            for (JsonObject item : objs(s.getAsJsonArray(kind[0]))) {
                JsonObject named = kind[0].equals("members") ? child(item, "Profile") : item; // a member's picture is in its profile
                for (int k = 2; k < kind.length; k++) {
                    String name = s(named, kind[k]);
                    if (name != null) s.getAsJsonObject("pictures").add(name, obj("ContentType", "image/png", "Base64", png));
                }
            }
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonElement reply = null;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (path.startsWith(IMAGES)) {
                JsonObject pic;
                synchronized (state) { pic = child(state.getAsJsonObject("pictures"), path.substring(IMAGES.length())); }
                if (pic == null) send(ex, 404, "text/plain", "No such image".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "image/png", Base64.getDecoder().decode(s(pic, "Base64")));
                return;
            }
            if (path.equals("/ar/api/page") || path.equals("/ar/api/page/")) {
                synchronized (state) { reply = page(q); }
            } else if (path.startsWith(API)) {
                JsonObject body = parseBody(raw);
                synchronized (state) { reply = route(path.substring(API.length()), q, ex.getRequestHeaders(), body); }
            }
        } catch (RuntimeException e) {
            reply = text("Bad request: " + e.getClass().getSimpleName());
        }
        if (reply == null) send(ex, 404, JSON, "{\"Message\":\"No such resource\"}".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, JSON, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject parseBody(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        JsonElement e = GSON.fromJson(text, JsonElement.class);
        if (e == null || !e.isJsonObject()) throw new IllegalArgumentException("body is not a JSON object");
        return e.getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private JsonElement route(String ep, Map<String, String> q, Headers h, JsonObject body) {
        boolean ar = "ar".equalsIgnoreCase(q.get("lang")), completed = "0".equals(q.get("currentCourse"));
        switch (ep) {
            case "Member/ConsolidatedLogin": return login(body);
            case "Member/SaveUpdateProfile": return saveProfile(h, body);
            case "Member/ConsolidatedSendForgotPasswordEmail": return forgotPassword(body);
            case "Member/ConsolidatedChangePassword": return changePassword(body);
            case "Member/GetConsolidatedProfile": return profile(h, ar);
            case "Member/GetAllCountries": return countries(ar);
            case "Member/UpdatePicture": return updatePicture(h, body);
            case "Course/GetCourseCategories": return categories(ar);
            case "Course/GetAllCoursesByPage": return coursesByPage(q, ar);
            case "Course/GetUpcomingCourses": return upcoming(ar);
            case "Course/SearchByKeyword": return search(q.get("keywords"), ar);
            case "Course/GetCourseDetails": return courseDetails(q.get("courseID"), ar);
            case "Course/GetRegisteredCourses": return registeredCourses(h, completed, ar);
            case "Course/GetCourses_Trainer": return trainerCourses(h, completed, ar);
            case "Course/RegisterToCourse": return registerToCourse(h, body);
            case "Evaluation/IsCourseAvailableForEvaluation": return evaluationStatus(h, q.get("courseID"));
            case "Evaluation/GetQuestionnaireForTrainee": return traineeQuestionnaire(h, q.get("courseID"), ar);
            case "Evaluation/GetQuestionnaireForTrainer": return trainerQuestionnaire(h, q.get("courseID"), q.get("traineeID"), ar);
            case "Evaluation/SubmitQuestionnaireForTrainee": return submitTrainee(h, body);
            case "Evaluation/SubmitQuestionnaireForTrainer": return submitTrainer(h, body);
            case "Traineer/GetTraineeForEvaluation": return traineesForEvaluation(h, q.get("courseID"));
            case "Traineer/GetAllTrainersByPage": return trainers(q.get("pageSize"), ar);
            case "Traineer/GetTrainerByID": return trainerById(q.get("id"), ar);
            case "Common/GuestContactUs": return guestContact(body);
            case "Common/MemberContactUs": return memberContact(h, body);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- accounts

    private JsonElement login(JsonObject body) {
        JsonObject m = byEmail(s(body, "email"));
        boolean ok = m != null && s(m, "Password") != null && s(m, "Password").equals(s(body, "password"));
        return obj("MemberHashcode", !ok ? null : b(m, "IsMember") ? hash("member", i(m, "Id")) : "",
                "CoordinatorHashcode", null,
                "TrainerHashcode", ok && i(m, "TrainerID") != null ? hash("trainer", i(m, "TrainerID")) : null,
                "ErrorDesc", ok ? "" : "Invalid email or password");
    }

    /** Registers a new member without a user hash header; updates the member's profile with one. */
    private JsonElement saveProfile(Headers h, JsonObject body) {
        JsonObject p = child(body, "newProfile");
        if (p == null) return text("The profile is missing");
        if (!header(h, "userHashcode").isEmpty()) {
            JsonObject m = member(h);
            return m == null ? text("Unknown member, please sign in again") : updateProfile(m, p);
        }
        String email = s(p, "email"), name = s(p, "englishName"), password = s(p, "password");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) return text("The email is not valid");
        if (byEmail(email) != null) return text("This email is already registered");
        if (blank(name)) return text("The name is required");
        if (password == null || !STRONG.matcher(password).matches()) return text("The password is too weak");
        int id = 0;
        for (JsonObject m : objs(arr("members"))) id = Math.max(id, i(m, "Id"));
        // The app shows GenderID 1 as Male and anything else as Female, and cuts DateOfBirth to 10 characters.
        JsonObject profile = obj("EnglishName", name.trim(), "ArabicName", "", "DateOfBirth", "00/00/0000", "GenderID", 0, "ImageName", "");
        arr("members").add(obj("Id", id + 1, "Email", email.trim(), "Password", password, "IsMember", true, "TrainerID", null,
                "Profile", profile, "Lang", s(body, "lang")));
        return text(SUCCESS);
    }

    private JsonElement updateProfile(JsonObject m, JsonObject p) {
        JsonObject pr = m.getAsJsonObject("Profile");
        Integer id = i(p, "id");
        if (id != null && !id.equals(i(m, "Id"))) return text("The profile id does not match the signed-in member");
        String dob = s(p, "dateOfBirth");
        if (dob != null && !dob.equals(s(pr, "DateOfBirth")) && !validPastDate(dob)) return text("The date of birth must be dd/MM/yyyy");
        if (p.has("englishName") && blank(s(p, "englishName"))) return text("The name is required");
        // Id fields: [request key, profile key, lookup collection or null for gender]; unchanged values always pass.
        String[][] ids = {{"genderID", "GenderID", null}, {"nationalityID", "NationalityID", "countries"},
                {"qualificationID", "QualificationID", "qualifications"}, {"computerSkillsID", "ComputerSkillsID", "computerSkills"}};
        for (String[] f : ids) {
            Integer v = i(p, f[0]);
            boolean known = f[2] == null ? v != null && (v == 1 || v == 2) : byId(f[2], v) != null;
            if (v != null && !v.equals(i(pr, f[1])) && !known) return text("Unknown " + f[0].replace("ID", ""));
        }
        String[] texts = {"EnglishName", "ArabicName", "DateOfBirth", "QatariIDOrPassportNo", "CurrentJob", "Specialization",
                "Experience", "MobilePhone", "MobilePhoneCountryCode"};
        for (String k : texts) {
            String v = s(p, Character.toLowerCase(k.charAt(0)) + k.substring(1));
            if (v != null) pr.addProperty(k, v.trim());
        }
        for (String[] f : ids) if (i(p, f[0]) != null) pr.addProperty(f[1], i(p, f[0]));
        return text(SUCCESS);
    }

    private JsonElement forgotPassword(JsonObject body) {
        JsonObject m = byEmail(s(body, "email"));
        if (m == null || s(m, "Password") == null) return text("No account uses this email");
        arr("outbox").add(obj("To", s(m, "Email"), "Kind", "ForgotPassword", "Lang", lang(s(body, "lang")), "Date", today()));
        return text(SUCCESS);
    }

    private JsonElement changePassword(JsonObject body) {
        JsonObject m = byEmail(s(body, "email"));
        String next = s(body, "newPassword");
        if (m == null || s(m, "Password") == null || !s(m, "Password").equals(s(body, "currentPassword"))) {
            return text("The email or current password is wrong");
        }
        if (next == null || !STRONG.matcher(next).matches()) return text("The new password is too weak");
        m.addProperty("Password", next);
        return text(SUCCESS);
    }

    /** MemberProfile for a member hash, TrainerProfile for a trainer hash, {} otherwise. */
    private JsonElement profile(Headers h, boolean ar) {
        JsonObject m = member(h), t = byId("instructors", trainerId(h));
        if (m != null) return obj("MemberProfile", memberProfile(m, ar));
        if (t == null) return new JsonObject();
        return obj("TrainerProfile", obj("Id", i(t, "Id"), "Name", tr(t, "Name", ar), "MiddleName", "", "ImageName", s(t, "ImageName"),
                "Experience", tr(t, "Experience", ar), "Specialty", tr(t, "Specialty", ar), "Education", tr(t, "Education", ar),
                "Bio", tr(t, "Bio", ar), "Company", tr(t, "Company", ar), "Language", String.valueOf(i(t, "Language")),
                "Twitter", s(t, "Twitter")));
    }

    private JsonObject memberProfile(JsonObject m, boolean ar) {
        JsonObject pr = m.getAsJsonObject("Profile"), o = new JsonObject();
        for (String k : new String[]{"FirstName", "MiddleName", "LastName", "EnglishName", "ArabicName", "StaffID", "DateOfBirth",
                "QatariIDOrPassportNo", "CurrentJob", "Specialization", "Experience", "MobilePhone", "MobilePhoneCountryCode",
                "AljazeeraEmail", "ImageName"}) {
            o.addProperty(k, s(pr, k) == null ? "" : s(pr, k));
        }
        JsonObject qual = byId("qualifications", i(pr, "QualificationID")), nat = byId("countries", i(pr, "NationalityID"));
        JsonObject skills = byId("computerSkills", i(pr, "ComputerSkillsID"));
        Integer gender = i(pr, "GenderID");
        boolean complete = qual != null && nat != null && skills != null && gender != null && (gender == 1 || gender == 2)
                && validPastDate(s(pr, "DateOfBirth"));
        for (String k : new String[]{"EnglishName", "ArabicName", "QatariIDOrPassportNo", "MobilePhone"}) complete &= !blank(s(pr, k));
        put(o, "Email", s(m, "Email"), "Id", i(m, "Id"),
                "QualificationID", i(pr, "QualificationID"), "Qualification", qual == null ? "" : tr(qual, "", ar),
                "Qualificationen", qual == null ? "" : s(qual, "En"),
                "NationalityID", i(pr, "NationalityID"), "NationalityName", nat == null ? "" : tr(nat, "Name", ar),
                "NationalityengName", nat == null ? "" : s(nat, "NameEn"), "GenderID", gender == null ? 0 : gender,
                "ComputerSkillsID", i(pr, "ComputerSkillsID"), "ComputerSkills", skills == null ? "" : tr(skills, "", ar),
                "ComputerSkillsEn", skills == null ? "" : s(skills, "En"), "IsComplete", complete);
        return o;
    }

    private JsonElement countries(boolean ar) {
        JsonArray out = new JsonArray();
        for (JsonObject c : objs(arr("countries"))) {
            String name = tr(c, "Name", ar), code = s(c, "CountryCode");
            out.add(obj("Id", i(c, "Id"), "Name", name, "CountryCode", code, "NameCountryCode", name + " (" + code + ")"));
        }
        return out;
    }

    /** Keeps the bytes as picture "member{Id}_{imageName}", makes it the member's ImageName. */
    private JsonElement updatePicture(Headers h, JsonObject body) {
        JsonObject m = member(h);
        if (m == null) return text("Unknown member, please sign in again");
        JsonElement content = body.get("fileContent");
        if (content == null || !content.isJsonArray() || content.getAsJsonArray().size() == 0) return text("The picture is empty");
        byte[] bytes = new byte[content.getAsJsonArray().size()];
        for (int k = 0; k < bytes.length; k++) {
            int v = content.getAsJsonArray().get(k).getAsInt();
            if (v < -128 || v > 255) return text("The picture holds a value that is not a byte");
            bytes[k] = (byte) v;
        }
        String given = s(body, "imageName") == null ? "" : s(body, "imageName").replaceAll("[^A-Za-z0-9._-]", "");
        String name = "member" + i(m, "Id") + "_" + (given.isEmpty() ? "photo.png" : given);
        state.getAsJsonObject("pictures").add(name, obj("MemberID", i(m, "Id"), "ContentType", s(body, "contentType"),
                "Base64", Base64.getEncoder().encodeToString(bytes)));
        m.getAsJsonObject("Profile").addProperty("ImageName", name);
        return text(SUCCESS);
    }

    // ---------------------------------------------------------------- courses

    private JsonElement categories(boolean ar) {
        JsonArray out = new JsonArray();
        for (JsonObject c : objs(arr("categories"))) {
            if (Boolean.FALSE.equals(bo(c, "Active"))) continue;
            int count = 0;
            for (JsonObject course : objs(arr("courses"))) if (i(c, "Id").equals(i(course, "CategoryID"))) count++;
            out.add(obj("Id", i(c, "Id"), "Name", tr(c, "Name", ar), "ImageName", s(c, "ImageName"),
                    "Description", tr(c, "Description", ar), "CourseCount", count, "SmallImageName", s(c, "SmallImageName"), "Active", true));
        }
        return out;
    }

    /** {"Courses":[...]} by category (empty or 9999 = all), feature=1, trainerID, at most pageSize; {} when none. */
    private JsonElement coursesByPage(Map<String, String> q, boolean ar) {
        String category = q.get("category") == null ? "" : q.get("category").trim();
        boolean featured = "1".equals(q.get("feature")) || "true".equalsIgnoreCase(q.get("feature"));
        Integer pageSize = num(q.get("pageSize")), trainer = num(q.get("trainerID"));
        JsonArray list = new JsonArray();
        for (JsonObject c : sortedCourses()) {
            if (!category.isEmpty() && !category.equals("9999") && !category.equals(String.valueOf(i(c, "CategoryID")))) continue;
            if (q.get("trainerID") != null && !i(c, "TrainerID").equals(trainer)) continue;
            if (featured && !b(c, "Featured")) continue;
            if (pageSize != null && list.size() >= pageSize) break;
            list.add(course(c, ar));
        }
        return list.size() == 0 ? new JsonObject() : obj("Courses", list);
    }

    private JsonElement upcoming(boolean ar) {
        JsonArray out = new JsonArray();
        for (JsonObject c : sortedCourses()) if (date(c, "StartDate").isAfter(LocalDate.now())) out.add(course(c, ar));
        return out;
    }

    /** Courses whose names, summary, trainer or category (English or Arabic) hold every keyword. */
    private JsonElement search(String keywords, boolean ar) {
        JsonArray out = new JsonArray();
        if (blank(keywords)) return out;
        for (JsonObject c : sortedCourses()) {
            JsonObject t = byId("instructors", i(c, "TrainerID")), cat = byId("categories", i(c, "CategoryID"));
            String hay = Stream.of(s(c, "NameEn"), s(c, "NameAr"), strip(s(c, "SummaryEn")), strip(s(c, "SummaryAr")),
                    s(t, "NameEn"), s(t, "NameAr"), s(cat, "NameEn"), s(cat, "NameAr")).filter(Objects::nonNull)
                    .collect(Collectors.joining(" ")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : keywords.toLowerCase(Locale.ROOT).trim().split("\\s+")) all &= hay.contains(w);
            if (all) out.add(course(c, ar));
        }
        return out;
    }

    private JsonElement courseDetails(String id, boolean ar) {
        JsonObject c = byId("courses", num(id));
        if (c == null) return new JsonObject();
        JsonObject o = course(c, ar), t = byId("instructors", i(c, "TrainerID"));
        o.add("COst", o.remove("Cost"));   // CourseDetail reads the price from "COst"
        return put(o, "Aims", tr(c, "Aims", ar), "GeneralLines", tr(c, "GeneralLines", ar), "CourseBenifits", tr(c, "Aims", ar),
                "GainExperts", t == null ? "" : tr(t, "Specialty", ar));
    }

    /** The member's courses not yet ended, or (currentCourse=0) the ended ones. */
    private JsonElement registeredCourses(Headers h, boolean completed, boolean ar) {
        JsonArray out = new JsonArray();
        JsonObject m = member(h);
        if (m != null) for (JsonObject c : sortedCourses()) {
            if (registered(i(m, "Id"), i(c, "Id")) && ended(c) == completed) out.add(course(c, ar));
        }
        return out;
    }

    private JsonElement trainerCourses(Headers h, boolean completed, boolean ar) {
        JsonArray out = new JsonArray();
        Integer t = trainerId(h);
        if (t != null) for (JsonObject c : sortedCourses()) if (t.equals(i(c, "TrainerID")) && ended(c) == completed) out.add(course(c, ar));
        return out;
    }

    /** Open until the course starts; repeating a registration answers IsRegistered true again. */
    private JsonElement registerToCourse(Headers h, JsonObject body) {
        JsonObject m = member(h), c = byId("courses", i(body, "courseID"));
        Integer pay = i(body, "paymentMethod");
        boolean already = m != null && c != null && registered(i(m, "Id"), i(c, "Id"));
        String error = null;
        if (m == null) error = "Please sign in as a member to register";
        else if (c == null) error = "Unknown course";
        else if (already) error = null;
        else if (!date(c, "StartDate").isAfter(LocalDate.now())) error = "Registration for this course is closed";
        else if (pay == null || pay < 1 || pay > 3) error = "Please choose a payment method";
        else if (regsCount(i(c, "Id")) >= i(c, "Seats")) error = "There are no seats left in this course";
        if (error == null && !already) {
            arr("registrations").add(obj("MemberID", i(m, "Id"), "CourseID", i(c, "Id"), "PaymentMethod", pay,
                    "Qualification", s(body, "qualification"), "RegisteredOn", today()));
        }
        return obj("IsError", error != null, "ErrorMessage", error != null ? error : already ? "Already registered in this course" : "",
                "IsRegistered", error == null);
    }

    private JsonObject course(JsonObject c, boolean ar) {
        JsonObject t = byId("instructors", i(c, "TrainerID")), cat = byId("categories", i(c, "CategoryID"));
        double cost = c.get("Cost").getAsDouble(), usd = c.get("CostUSD").getAsDouble();
        boolean discount = discountApplies(c);
        double factor = discount ? (100 - c.get("DiscountPercent").getAsDouble()) / 100 : 1;
        JsonObject o = obj("Id", i(c, "Id"), "Name", tr(c, "Name", ar), "Summary", tr(c, "Summary", ar), "CategoryID", i(c, "CategoryID"),
                "ImagePath", s(c, "ImagePath"), "BasicCourseName", s(c, "NameEn"), "Thumbnail", s(c, "ImagePath"),
                "Language", i(c, "Language"), "IsDiscountApplicable", discount,
                "TCMSTrainerName", t == null ? "" : tr(t, "Name", ar), "TCMSTrainerImage", t == null ? "" : s(t, "ImageName"),
                "TCMSTrainerID", i(c, "TrainerID"), "RegsCount", regsCount(i(c, "Id")),
                "Description", (cat == null ? "" : tr(cat, "Name", ar) + ": ") + strip(tr(c, "Summary", ar)),
                "CourseTime", s(c, "StartTime") + " - " + s(c, "EndTime"), "TrainerID", String.valueOf(i(c, "TrainerID")),
                "Cost", cost, "CostUSD", usd, "CostAfterDiscountQAR", (double) Math.round(cost * factor),
                "CostAfterDiscountUSD", (double) Math.round(usd * factor),
                "CostString", String.format(Locale.ROOT, "%.0f", cost), "CostUSDString", String.format(Locale.ROOT, "%.0f", usd));
        for (String k : new String[]{"StartDate", "EndDate", "StartTime", "EndTime", "DiscountFromDate", "DiscountToDate"}) {
            if (s(c, k) != null) o.addProperty(k, s(c, k));
        }
        return o;
    }

    private static boolean discountApplies(JsonObject c) {
        Integer pct = i(c, "DiscountPercent");
        if (pct == null || pct <= 0 || s(c, "DiscountFromDate") == null || s(c, "DiscountToDate") == null) return false;
        LocalDate today = LocalDate.now();
        return !today.isBefore(date(c, "DiscountFromDate")) && !today.isAfter(date(c, "DiscountToDate"));
    }

    private List<JsonObject> sortedCourses() {
        List<JsonObject> list = objs(arr("courses"));
        list.sort(Comparator.comparing((JsonObject c) -> date(c, "StartDate")).thenComparing(c -> i(c, "Id")));
        return list;
    }

    private static boolean ended(JsonObject c) { return date(c, "EndDate").isBefore(LocalDate.now()); }
    private static boolean started(JsonObject c) { return !date(c, "StartDate").isAfter(LocalDate.now()); }

    private boolean registered(Integer memberId, Integer courseId) {
        for (JsonObject r : objs(arr("registrations"))) {
            if (i(r, "MemberID").equals(memberId) && i(r, "CourseID").equals(courseId)) return true;
        }
        return false;
    }

    private int regsCount(Integer courseId) {
        int n = 0;
        for (JsonObject r : objs(arr("registrations"))) if (i(r, "CourseID").equals(courseId)) n++;
        return n;
    }

    // ---------------------------------------------------------------- evaluations

    /** Available once the member's course has ended, also after submitting: the app then shows the answers read-only. */
    private JsonElement evaluationStatus(Headers h, String courseId) {
        JsonObject m = member(h), c = byId("courses", num(courseId));
        String why = m == null ? "Unknown member" : c == null ? "Unknown course" : traineeBlock(m, c);
        return obj("CourseAvailableForEvaluation", why == null || ALREADY.equals(why), "ErrorCode", m == null || c == null ? 1 : 0, "ErrorDesc", why == null ? "" : why);
    }

    /** Why this member may not evaluate this course now, or null when they may. */
    private String traineeBlock(JsonObject m, JsonObject c) {
        if (!registered(i(m, "Id"), i(c, "Id"))) return "You are not registered in this course";
        if (!ended(c)) return "The course has not ended yet";
        return sheet("trainee", i(m, "Id"), i(c, "Id")) != null ? ALREADY : null;
    }

    /** Why this trainer may not evaluate this trainee in this course, or null when they may. */
    private String trainerBlock(Integer trainer, JsonObject c, Integer trainee) {
        if (trainer == null) return "Unknown trainer";
        if (c == null) return "Unknown course";
        if (!trainer.equals(i(c, "TrainerID"))) return "You are not the trainer of this course";
        if (trainee == null || !registered(trainee, i(c, "Id"))) return "This trainee is not registered in the course";
        return started(c) ? null : "The course has not started yet";
    }

    private JsonElement traineeQuestionnaire(Headers h, String courseId, boolean ar) {
        JsonObject m = member(h), c = byId("courses", num(courseId));
        if (m == null || c == null) return questionnaire(1, m == null ? "Unknown member" : "Unknown course", c, "trainee", null, ar);
        JsonObject sheet = sheet("trainee", i(m, "Id"), i(c, "Id"));
        if (sheet != null) return questionnaire(2, ALREADY, c, "trainee", sheet, ar);
        String why = traineeBlock(m, c);
        return questionnaire(why == null ? 0 : 1, why == null ? "" : why, c, "trainee", null, ar);
    }

    private JsonElement trainerQuestionnaire(Headers h, String courseId, String traineeId, boolean ar) {
        JsonObject c = byId("courses", num(courseId));
        String why = trainerBlock(trainerId(h), c, num(traineeId));
        if (why != null) return questionnaire(1, why, c, "trainer", null, ar);
        JsonObject sheet = sheet("trainer", num(traineeId), i(c, "Id"));
        return sheet != null ? questionnaire(2, ALREADY, c, "trainer", sheet, ar) : questionnaire(0, "", c, "trainer", null, ar);
    }

    /** Code 0 = open, 2 = already submitted (questions carry their Answer), 1 = not allowed (no questions). */
    private JsonObject questionnaire(int code, String desc, JsonObject c, String kind, JsonObject sheet, boolean ar) {
        JsonObject r = obj("ErrorCode", code, "ErrorDesc", desc);
        if (c != null) r.add("Course", course(c, ar));
        if (code == 1) return r;
        Map<Integer, JsonObject> answers = new HashMap<>();
        if (sheet != null) for (JsonObject a : objs(sheet.getAsJsonArray("Answers"))) answers.put(i(a, "QuestionID"), a);
        JsonArray list = new JsonArray();
        for (JsonObject qs : questions(kind)) {
            JsonArray options = new JsonArray();
            for (JsonObject op : objs(qs.getAsJsonArray("Options"))) {
                options.add(obj("ID", i(op, "ID"), "OptionText", tr(op, "", ar), "SortOrder", i(op, "SortOrder")));
            }
            JsonObject answer = answers.get(i(qs, "QuestionID"));
            JsonObject o = obj("SortOrder", i(qs, "SortOrder"), "IsRequired", b(qs, "IsRequired"), "QuestionType", i(qs, "QuestionType"),
                    "MinValue", i(qs, "MinValue") == null ? 0 : i(qs, "MinValue"), "MaxValue", i(qs, "MaxValue") == null ? 0 : i(qs, "MaxValue"),
                    "QuestionID", i(qs, "QuestionID"), "QuestionCategoryID", i(qs, "QuestionCategoryID"),
                    "QuestionCategory", tr(qs, "Category", ar), "Question", tr(qs, "Question", ar), "Options", options);
            if (answer != null) o.add("Answer", answer.deepCopy());
            list.add(o);
        }
        r.add("Question", list);
        return r;
    }

    private JsonElement submitTrainee(Headers h, JsonObject body) {
        JsonObject m = member(h), c = byId("courses", i(body, "courseID"));
        if (m == null || c == null) return obj("ErrorCode", 1, "ErrorDesc", m == null ? "Unknown member" : "Unknown course");
        return submit("trainee", traineeBlock(m, c), body, "MemberID", i(m, "Id"), "CourseID", i(c, "Id"));
    }

    private JsonElement submitTrainer(Headers h, JsonObject body) {
        Integer t = trainerId(h), trainee = i(body, "traineeID");
        JsonObject c = byId("courses", i(body, "courseID"));
        String why = trainerBlock(t, c, trainee);
        if (why == null && sheet("trainer", trainee, i(c, "Id")) != null) why = ALREADY;
        return submit("trainer", why, body, "TrainerID", t, "TraineeID", trainee, "CourseID", c == null ? null : i(c, "Id"));
    }

    /** Keeps a checked answer sheet; a repeat keeps the first one and still answers ErrorCode 0. */
    private JsonElement submit(String kind, String why, JsonObject body, Object... keys) {
        if (ALREADY.equals(why)) return obj("ErrorCode", 0, "ErrorDesc", ALREADY + "; the first answers are kept");
        if (why != null) return obj("ErrorCode", 1, "ErrorDesc", why);
        Object checked = checkAnswers(kind, body);
        if (checked instanceof String) return obj("ErrorCode", 3, "ErrorDesc", checked);
        JsonObject sheet = put(obj(keys), "Answers", checked, "SubmittedOn", today());
        state.getAsJsonObject("answers").getAsJsonArray(kind).add(sheet);
        return obj("ErrorCode", 0, "ErrorDesc", "");
    }

    /** The answers to keep (one per answered question, only the field of its type), or an error text. */
    private Object checkAnswers(String kind, JsonObject body) {
        Map<Integer, JsonObject> given = new HashMap<>();
        List<JsonObject> qs = questions(kind);
        JsonElement sheet = body.get("answerSheet");
        for (JsonObject a : objs(sheet != null && sheet.isJsonArray() ? sheet.getAsJsonArray() : null)) {
            Integer id = i(a, "QuestionID");
            if (qs.stream().noneMatch(q -> i(q, "QuestionID").equals(id))) return "Unknown question " + id;
            given.put(id, a);
        }
        JsonArray kept = new JsonArray();
        for (JsonObject q : qs) {
            int id = i(q, "QuestionID"), type = i(q, "QuestionType");
            JsonObject a = given.containsKey(id) ? given.get(id) : new JsonObject();
            String field = type == 1 ? "NumberValue" : type == 2 ? "TextValue" : type == 3 ? "BooleanValue" : "OptionID";
            JsonElement v = a.get(field);
            boolean empty = v == null || v.isJsonNull() || (type == 2 ? blank(v.getAsString()) : type != 3 && Integer.valueOf(0).equals(num(v.getAsString())));
            if (empty) {
                if (b(q, "IsRequired")) return "Question " + id + " needs an answer";
                continue;
            }
            if (type == 1 && (i(a, field) == null || i(a, field) < (i(q, "MinValue") == null ? 1 : i(q, "MinValue")) || i(a, field) > i(q, "MaxValue"))) {
                return "The rating of question " + id + " is out of range";
            }
            if (type == 4 && objs(q.getAsJsonArray("Options")).stream().noneMatch(op -> i(op, "ID").equals(i(a, field)))) {
                return "Question " + id + " has no option " + v;
            }
            kept.add(obj("QuestionID", id, field, type == 2 ? v.getAsString().trim() : type == 3 ? (Object) v.getAsBoolean() : i(a, field)));
        }
        return kept;
    }

    private JsonElement traineesForEvaluation(Headers h, String courseId) {
        Integer t = trainerId(h);
        JsonObject c = byId("courses", num(courseId));
        String why = t == null ? "Unknown trainer" : c == null ? "Unknown course" : !t.equals(i(c, "TrainerID")) ? "You are not the trainer of this course" : null;
        if (why != null) return obj("ErrorCode", 1, "ErrorDesc", why);
        List<JsonObject> people = new ArrayList<>();
        for (JsonObject reg : objs(arr("registrations"))) {
            JsonObject m = i(reg, "CourseID").equals(i(c, "Id")) ? byId("members", i(reg, "MemberID")) : null;
            if (m == null) continue;
            JsonObject pr = m.getAsJsonObject("Profile"), sheet = sheet("trainer", i(m, "Id"), i(c, "Id"));
            people.add(obj("EvaluationPercentage", sheet == null ? 0f : percentage(sheet), "CourseAvailableForEvaluation", sheet == null && started(c),
                    "ArabicName", s(pr, "ArabicName"), "EnglishName", s(pr, "EnglishName"), "Email", s(m, "Email"),
                    "ImageName", s(pr, "ImageName"), "Id", i(m, "Id")));
        }
        people.sort(Comparator.comparing(o -> String.valueOf(s(o, "EnglishName"))));
        JsonArray list = new JsonArray();
        people.forEach(list::add);
        return obj("ErrorCode", 0, "ErrorDesc", "", "TraineeProfileList", list);
    }

    /** Ratings and yes answers as a share of their maximum, in percent with one decimal. */
    private float percentage(JsonObject sheet) {
        double got = 0, max = 0;
        for (JsonObject q : questions("trainer")) {
            for (JsonObject a : objs(sheet.getAsJsonArray("Answers"))) {
                if (!i(a, "QuestionID").equals(i(q, "QuestionID"))) continue;
                if (i(q, "QuestionType") == 1) { got += i(a, "NumberValue"); max += i(q, "MaxValue"); }
                if (i(q, "QuestionType") == 3) { got += b(a, "BooleanValue") ? 1 : 0; max += 1; }
            }
        }
        return max == 0 ? 0f : Math.round(got * 1000 / max) / 10f;
    }

    /** The kept sheet of a trainee (kind "trainee": by MemberID) or about a trainee (kind "trainer": by TraineeID). */
    private JsonObject sheet(String kind, Integer personId, Integer courseId) {
        for (JsonObject s : objs(state.getAsJsonObject("answers").getAsJsonArray(kind))) {
            if (i(s, kind.equals("trainee") ? "MemberID" : "TraineeID").equals(personId) && i(s, "CourseID").equals(courseId)) return s;
        }
        return null;
    }

    private List<JsonObject> questions(String kind) {
        List<JsonObject> list = objs(state.getAsJsonObject("questions").getAsJsonArray(kind));
        list.sort(Comparator.comparing(q -> i(q, "SortOrder")));
        return list;
    }

    // ---------------------------------------------------------------- trainers, contact, pages

    private JsonElement trainers(String pageSize, boolean ar) {
        Integer limit = num(pageSize);
        JsonArray list = new JsonArray();
        for (JsonObject t : objs(arr("instructors"))) if (limit == null || list.size() < limit) list.add(instructor(t, ar));
        return list.size() == 0 ? new JsonObject() : obj("Trainers", list);
    }

    private JsonElement trainerById(String id, boolean ar) {
        JsonObject t = byId("instructors", num(id));
        return t == null ? new JsonObject() : instructor(t, ar);
    }

    private static JsonObject instructor(JsonObject t, boolean ar) {
        return obj("Id", i(t, "Id"), "Name", tr(t, "Name", ar), "ImageName", s(t, "ImageName"), "Mobile", s(t, "Mobile"),
                "Email", s(t, "Email"), "Company", tr(t, "Company", ar), "Specialty", tr(t, "Specialty", ar), "Language", i(t, "Language"),
                "Bio", tr(t, "Bio", ar), "Education", tr(t, "Education", ar), "Experience", tr(t, "Experience", ar));
    }

    private JsonElement guestContact(JsonObject body) {
        String email = s(body, "email"), name = s(body, "name"), message = s(body, "message");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) return text("The email is not valid");
        if (blank(name) || blank(message)) return text("The name and the message are required");
        return keepMessage("Guest", null, name.trim(), email.trim(), message, s(body, "lang"));
    }

    private JsonElement memberContact(Headers h, JsonObject body) {
        JsonObject m = member(h);
        if (m == null) return text("Unknown member, please sign in again");
        if (blank(s(body, "message"))) return text("The message is required");
        return keepMessage("Member", i(m, "Id"), s(m.getAsJsonObject("Profile"), "EnglishName"), s(m, "Email"), s(body, "message"), s(body, "lang"));
    }

    private JsonElement keepMessage(String kind, Integer memberId, String name, String email, String message, String lang) {
        arr("messages").add(obj("Kind", kind, "MemberID", memberId, "Name", name, "Email", email, "Message", message.trim(),
                "Lang", lang(lang), "Date", today()));
        return text(SUCCESS);
    }

    /** [{"title","body"}] of page nid in the asked language, [] for an unknown nid. */
    private JsonElement page(Map<String, String> q) {
        boolean ar = "ar".equalsIgnoreCase(q.get("lang"));
        JsonArray out = new JsonArray();
        Integer nid = num(q.get("nid"));
        for (JsonObject p : objs(arr("pages"))) {
            if (i(p, "nid").equals(nid)) out.add(obj("title", tr(p, "Title", ar), "body", tr(p, "Body", ar)));
        }
        return out;
    }

    // ---------------------------------------------------------------- lookups

    /** The member (IsMember) named by the userHashcode / memberHashcode header, or null. */
    private JsonObject member(Headers h) {
        for (String name : new String[]{"userHashcode", "memberHashcode"}) {
            String hash = header(h, name);
            if (hash.isEmpty()) continue;
            for (JsonObject m : objs(arr("members"))) if (b(m, "IsMember") && hash.equals(hash("member", i(m, "Id")))) return m;
        }
        return null;
    }

    /** The instructor id named by the trainerHashcode header, or null. */
    private Integer trainerId(Headers h) {
        String hash = header(h, "trainerHashcode");
        if (hash.isEmpty()) return null;
        for (JsonObject m : objs(arr("members"))) {
            Integer t = i(m, "TrainerID");
            if (t != null && hash.equals(hash("trainer", t))) return t;
        }
        return null;
    }

    /** HttpExchange headers ignore case, so userHashCode and trainerHashCode are found too. */
    private static String header(Headers h, String name) {
        String v = h.getFirst(name);
        return v == null ? "" : v.trim();
    }

    /** Stable per account, within a run and across runs: derived from the role and the id. */
    private static String hash(String role, int id) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("academy-" + role + "-" + id).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int k = 0; k < 16; k++) sb.append(String.format("%02X", d[k]));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject byEmail(String email) {
        if (email == null) return null;
        for (JsonObject m : objs(arr("members"))) if (s(m, "Email").equalsIgnoreCase(email.trim())) return m;
        return null;
    }

    private JsonObject byId(String collection, Integer id) {
        if (id == null) return null;
        for (JsonObject o : objs(arr(collection))) if (id.equals(i(o, "Id"))) return o;
        return null;
    }

    private JsonArray arr(String key) { return state.getAsJsonArray(key); }

    // ---------------------------------------------------------------- JSON and text helpers

    /** A JSON object from key, value pairs (null, numbers, booleans, strings, JSON elements). */
    private static JsonObject obj(Object... kv) { return put(new JsonObject(), kv); }

    private static JsonObject put(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            o.add((String) kv[k], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        if (a != null) for (JsonElement e : a) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonObject child(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Integer i(JsonObject o, String k) { return num(s(o, k)); }

    private static Boolean bo(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsBoolean();
    }

    private static boolean b(JsonObject o, String k) { return Boolean.TRUE.equals(bo(o, k)); }

    /** The Arabic or English form of a field (key + "Ar" / key + "En"); English when the Arabic one is missing. */
    private static String tr(JsonObject o, String key, boolean ar) {
        String v = ar ? s(o, key + "Ar") : null;
        return v != null ? v : s(o, key + "En");
    }

    private static Integer num(String v) {
        if (v == null) return null;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static LocalDate date(JsonObject o, String k) { return LocalDate.parse(s(o, k), DMY); }
    private static String today() { return LocalDate.now().format(DMY); }
    private static String lang(String lang) { return "ar".equalsIgnoreCase(lang) ? "ar" : "en"; }

    private static boolean validPastDate(String v) {
        try {
            return v != null && !LocalDate.parse(v, DMY).isAfter(LocalDate.now());
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static boolean blank(String v) { return v == null || v.trim().isEmpty(); }

    private static String strip(String html) {
        return html == null ? "" : html.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim();
    }

    private static JsonPrimitive text(String message) { return new JsonPrimitive(message); }
}
