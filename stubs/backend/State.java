// Backend stand-in (the real server cannot be had): the in-memory state of users, sessions, vehicles and orders, loaded from seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class State {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject seed;
    final Map<String, Model> models = new LinkedHashMap<>();
    final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Appeal> appeals = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    String latestVersion;
    long seq = 100000;

    static class Model {
        String id, name, modelNumber, energyType, menu, serviceCycle;
        int fullRange, serviceDays;
        List<String> images;
    }

    static class Vehicle {
        String vin, modelId, owner, controlPassword, carName, carNum, engineNumber, city, modelImage, iccid;
        int bindDaysAgo, simDaysLeft, soc, oilQuantity, speed, gear;
        double lat, lng, odometer;
        Map<String, Integer> state;
        Map<String, String> params, battery;
        Map<String, Double> config;
        List<Map<String, String>> engine;
        List<Fault> faults;
        List<Ride> rides;
        List<Msg> messages;
        List<Maint> maintains;
        transient LocalDateTime bindTime;
        transient LocalDate simEnd;
        transient List<Map<String, Object>> fence;
        transient List<Map<String, Object>> auths = new ArrayList<>();
        transient List<Diagnosis> diagnoses = new ArrayList<>();
    }

    static class Fault {
        String module, text;
    }

    static class Ride {
        int daysAgo, minutes, maxSpeed, climb, lean, accel, decel;
        String start;
        double mileage;
        List<double[]> route;
        transient LocalDateTime startTime;
    }

    static class Msg {
        int daysAgo, contentType;
        String time, title, content;
        transient String createTime;
        transient boolean read;
    }

    static class Maint {
        int daysAgo;
        String address;
        transient LocalDateTime time;
    }

    static class User {
        String userId, phone, password;
        transient String currentVin;
    }

    static class Session {
        String userId, accessToken, refreshToken;
    }

    static class Sms {
        String phone, code;
        LocalDateTime time;
        boolean used;
    }

    static class Order {
        String number, vin, buyerId, produceId, produceName, ordersAmount, expirationDate, createTime, paymentUrl, platformType, paymentMethod;
        int status;
        transient int days;
    }

    static class Appeal {
        String id, userId, vin, createTime;
        List<String> fileIds;
        int status;
    }

    static class Diagnosis {
        String id, time;
        List<Map<String, Object>> detailsList;
    }

    State(Path seedFile) {
        try (Reader in = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            Gson gson = new Gson();
            seed = gson.fromJson(in, JsonObject.class);
            for (Model m : gson.fromJson(seed.get("models"), Model[].class)) {
                models.put(m.id, m);
            }
            for (User u : gson.fromJson(seed.get("users"), User[].class)) {
                users.put(u.userId, u);
            }
            LocalDate today = LocalDate.now();
            for (Vehicle v : gson.fromJson(seed.get("vehicles"), Vehicle[].class)) {
                v.bindTime = v.owner == null ? null : today.minusDays(v.bindDaysAgo).atTime(9, 0);
                v.simEnd = today.plusDays(v.simDaysLeft);
                v.modelImage = models.get(v.modelId).images.get(0);
                for (Ride r : v.rides) {
                    r.startTime = today.minusDays(r.daysAgo).atTime(LocalTime.parse(r.start));
                }
                for (Msg m : v.messages) {
                    m.createTime = today.minusDays(m.daysAgo).atTime(LocalTime.parse(m.time)).format(TIME);
                }
                for (Maint m : v.maintains) {
                    m.time = today.minusDays(m.daysAgo).atTime(10, 0);
                }
                vehicles.put(v.vin, v);
            }
            latestVersion = seed.getAsJsonObject("app").get("latestVersion").getAsString();
        } catch (IOException e) {
            throw new IllegalStateException("无法读取种子文件 " + seedFile, e);
        }
    }

    String id() {
        return String.valueOf(++seq);
    }

    static String token() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            b.append(Integer.toHexString(RANDOM.nextInt(16)));
        }
        return b.toString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    User userByPhone(String phone) {
        return users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    List<Vehicle> bound(User u) {
        return vehicles.values().stream().filter(v -> u.userId.equals(v.owner))
                .sorted(Comparator.comparing(v -> v.bindTime)).collect(Collectors.toList());
    }

    /** The vehicle the user is on: the one last switched to or bound while still held, else the first bound one. */
    Vehicle current(User u) {
        Vehicle v = u.currentVin == null ? null : vehicles.get(u.currentVin);
        if (v == null || !u.userId.equals(v.owner)) {
            List<Vehicle> all = bound(u);
            v = all.isEmpty() ? null : all.get(0);
            u.currentVin = v == null ? null : v.vin;
        }
        return v;
    }

    Model model(Vehicle v) {
        return models.get(v.modelId);
    }

    boolean pendingAppeal(User u) {
        return appeals.values().stream().anyMatch(a -> a.userId.equals(u.userId) && a.status == 0);
    }

    long simDaysLeft(Vehicle v) {
        return ChronoUnit.DAYS.between(LocalDate.now(), v.simEnd);
    }

    /** Rides of a vehicle that started within the last {@code days} days (all when days is 0), newest first. */
    List<Ride> rides(Vehicle v, int days) {
        LocalDateTime from = days == 0 ? LocalDateTime.MIN : LocalDate.now().minusDays(days - 1).atStartOfDay();
        return v.rides.stream().filter(r -> !r.startTime.isBefore(from))
                .sorted(Comparator.comparing((Ride r) -> r.startTime).reversed()).collect(Collectors.toList());
    }
}
