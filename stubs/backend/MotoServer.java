// Backend stand-in (the real server cannot be had): a MockWebServer on 127.0.0.1 answering the app's REST paths and the vehicle websocket from in-memory state.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.ToDoubleFunction;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Start with {@link #start()} (tests; they point the app at the returned URL through the system
 * property moto.server) or {@link #main(String[])}. Business failures answer HTTP 200 with a code
 * other than 200 and a Chinese msg, so the app shows the msg.
 */
public class MotoServer {
    private static final String AES_KEY = "AES_KEY_16_CHARS";
    private static final String SOCKET = "/tsp-operate/textHandler/";
    private static final String FILES = "/tsp-operate/files/";
    private static final int[] PERIODS = {0, 7, 30, 90, 180};
    private static final String[] SECTIONS = {"BMS", "ECM", "T-box", "CAN"};
    private static final Map<String, String> CONFIG_TYPES = new HashMap<>();
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    static {
        CONFIG_TYPES.put("20", "tcs");
        CONFIG_TYPES.put("21", "abs");
        CONFIG_TYPES.put("25", "handlebarHeat");
        CONFIG_TYPES.put("26", "cushionHeat");
    }

    final State st;
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, List<WebSocket>> sockets = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private String base;

    interface Route {
        Object handle(Req r) throws Exception;
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A success answer with its own msg (the app toasts it after a control command). */
    static class Ok {
        final Object data;
        final String msg;

        Ok(Object data, String msg) {
            this.data = data;
            this.msg = msg;
        }
    }

    public MotoServer() {
        this(Paths.get("stubs/backend/seed.json"));
    }

    public MotoServer(Path seed) {
        st = new State(seed);
        routes();
    }

    public String start() {
        return start(0);
    }

    public String start(int port) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return MotoServer.this.dispatch(request);
            }
        });
        SERVER_LOG.setLevel(Level.WARNING);
        try {
            server.start(InetAddress.getByName("127.0.0.1"), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        base = "http://127.0.0.1:" + server.getPort() + "/";
        return base;
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println(new MotoServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    // ---- what a user would read elsewhere, and the calls only a test makes ----

    /** The last SMS code sent to the phone (the stand-in writes it to its log instead of sending it). */
    public String lastCode(String phone) {
        synchronized (st) {
            return st.lastSms.get(phone);
        }
    }

    public String lastOrderNumber() {
        synchronized (st) {
            String last = null;
            for (String number : st.orders.keySet()) {
                last = number;
            }
            return last;
        }
    }

    /** Marks an order paid, as the payment provider would; nothing else does. */
    public void setOrderPaid(String orderNumber) {
        synchronized (st) {
            State.Order o = st.orders.get(orderNumber);
            State.Vehicle v = st.vehicles.get(o.vin);
            if (o.status == 3) {
                return;
            }
            v.simEnd = (v.simEnd.isAfter(LocalDate.now()) ? v.simEnd : LocalDate.now()).plusDays(o.days);
            o.expirationDate = v.simEnd.format(State.DAY);
            o.status = 3;
        }
    }

    public void setCharging(String vin, boolean charging) {
        setFlag(vin, "isCharging", charging);
    }

    public void setTBoxOffline(String vin, boolean offline) {
        setFlag(vin, "isTBoxOffline", offline);
    }

    public void setPosition(String vin, double lat, double lng) {
        synchronized (st) {
            st.vehicles.get(vin).lat = lat;
            st.vehicles.get(vin).lng = lng;
        }
    }

    /** A value of the vehicle's state: powerOn, motoLock, antiTheft, isCharging, isTBoxOffline. */
    public int vehicleState(String vin, String key) {
        synchronized (st) {
            return st.vehicles.get(vin).state.get(key);
        }
    }

    /** Locks or unlocks the vehicle as its BLE key does (the same change as the remote command). */
    public void setLocked(String vin, boolean locked) {
        synchronized (st) {
            lock(st.vehicles.get(vin), locked);
        }
    }

    /** The vehicle on the move: its speed, gear and engine values (with units, in the order of the seed's list). */
    public void setRide(String vin, int speed, int gear, String... engine) {
        synchronized (st) {
            State.Vehicle v = st.vehicles.get(vin);
            v.speed = speed;
            v.gear = gear;
            for (int i = 0; i < engine.length; i++) {
                v.engine.get(i).put("value", engine[i]);
            }
        }
    }

    /** A new message for the vehicle, as the platform files one when it raises an alarm. */
    public void addMessage(String vin, int contentType, String title) {
        synchronized (st) {
            State.Msg m = new State.Msg();
            m.contentType = contentType;
            m.title = title;
            m.content = title;
            m.createTime = State.now();
            st.vehicles.get(vin).messages.add(m);
        }
    }

    public void setLatestVersion(String version) {
        synchronized (st) {
            st.latestVersion = version;
        }
    }

    private void setFlag(String vin, String key, boolean on) {
        synchronized (st) {
            st.vehicles.get(vin).state.put(key, on ? 1 : 0);
            send(vin, map(key, on ? 1 : 0));
        }
    }

    // ---- the route table ----

    private void routes() {
        post("/tsp-operate/resource/sms/endpoint/send/validate", r -> sendCode(mobile(decrypt(r.s("phone")))));
        get("/tsp-operate/operate/user/send-validate", r -> {
            String phone = mobile(r.s("phone"));
            State.User u = st.userByPhone(phone);
            if ("register".equals(r.s("type")) && u != null && u.password != null) {
                throw err("该手机号已注册,请直接登录");
            }
            if ("reset".equals(r.s("type")) && u == null) {
                throw err("该手机号未注册");
            }
            return sendCode(phone);
        });
        post("/tsp-operate/resource/sms/endpoint/validate-message", r -> {
            checkCode(r.s("id"), r.s("value"), r.s("phone"), false);
            return true;
        });
        post("/tsp-operate/operate/user/register", r -> {
            String phone = mobile(r.s("phone"));
            State.User u = st.userByPhone(phone);
            if (u != null && u.password != null) {
                throw err("该手机号已注册,请直接登录");
            }
            checkCode(r.s("codeId"), r.s("codeValue"), phone, true);
            (u == null ? newUser(phone) : u).password = r.s("password");
            return true;
        });
        post("/tsp-operate/operate/user/update/pw", r -> {
            State.User u = st.userByPhone(r.s("phone"));
            if (u == null) {
                throw err("该手机号未注册");
            }
            checkCode(r.s("codeId"), r.s("codeValue"), u.phone, true);
            u.password = r.s("password");
            return true;
        });
        post("/tsp-operate/operate-auth/app/phone", r -> {
            String phone = mobile(r.s("phone"));
            checkCode(r.s("codeId"), r.s("codeValue"), phone, true);
            State.User u = st.userByPhone(phone);
            return login(u == null ? newUser(phone) : u);
        });
        post("/tsp-operate/operate-auth/app/account-secret", r -> {
            State.User u = st.userByPhone(r.s("username"));
            if (u == null || u.password == null || !u.password.equalsIgnoreCase(r.s("password"))) {
                throw err("账号或密码错误");
            }
            return login(u);
        });
        post("/tsp-operate/operate-auth/app/login/refresh", r -> userInfo(st.sessions.values().stream()
                .filter(s -> s.refreshToken.equals(r.s("refreshToken"))).findFirst()
                .orElseThrow(() -> new ApiError(401, "登录已过期,请重新登录"))));
        post("/tsp-operate/operate-auth/app/logout", r -> {
            st.sessions.remove(r.session().accessToken);
            return true;
        });

        post("/tsp-operate/binding-relationship/save", r -> {
            State.User u = r.user();
            String vin = vin(r.s("vin"));
            State.Vehicle v = st.vehicles.get(vin);
            if (v == null) {
                throw err("未找到该车辆,请检查VIN");
            }
            if (u.userId.equals(v.owner)) {
                throw err("您已绑定该车辆");
            }
            if (v.owner != null) {
                throw err("该车辆已被其他用户绑定");
            }
            v.owner = u.userId;
            v.bindTime = LocalDateTime.now();
            v.controlPassword = null;
            u.currentVin = vin;
            return vin;
        });
        get("/tsp-operate/binding-relationship/s", r -> {
            State.User u = r.user();
            State.Vehicle current = st.current(u);
            return st.bound(u).stream().map(v -> map("id", v.vin, "vin", v.vin, "modelId", v.modelId,
                    "modelNumber", st.model(v).modelNumber, "carName", v.carName, "carNum", v.carNum,
                    "engineNumber", v.engineNumber, "modelImage", url(v.modelImage), "useStatus", v == current ? 1 : 0,
                    "createTime", v.bindTime.format(State.TIME))).collect(Collectors.toList());
        });
        post("/tsp-operate/binding-relationship/switching-bind", r -> {
            r.user().currentVin = r.car().vin;
            return new Ok(true, "切换成功");
        });
        post("/tsp-operate/binding-relationship/owner/remove-bind/reset", r -> {
            State.Vehicle v = r.car();
            checkCode(r.s("codeId"), r.s("codeValue"), r.user().phone, true);
            v.owner = null;
            v.bindTime = null;
            v.controlPassword = null;
            v.fence = null;
            v.auths.clear();
            return userInfo(r.session());
        });
        post("/tsp-operate/binding-relationship/control-password", r -> {
            State.Vehicle v = r.car();
            if (r.s("controlPassword") == null || !r.s("controlPassword").equals(r.s("confirmControlPassword"))) {
                throw err("两次密码不一致");
            }
            checkCode(r.s("codeId"), r.s("codeValue"), r.user().phone, true);
            v.controlPassword = r.s("controlPassword");
            return true;
        });
        post("/tsp-operate/binding-audit-info/save", r -> {
            State.User u = r.user();
            String vin = vin(r.s("vin"));
            if (vin.length() != 17) {
                throw err("请输入17位车架号");
            }
            List<String> ids = new ArrayList<>();
            r.array("fileIds").forEach(e -> ids.add(e.getAsString()));
            if (ids.size() != 4 || !st.files.keySet().containsAll(ids)) {
                throw err("请上传完整的申诉材料");
            }
            State.Appeal a = new State.Appeal();
            a.id = st.id();
            a.userId = u.userId;
            a.vin = vin;
            a.fileIds = ids;
            a.createTime = State.now();
            st.appeals.put(a.id, a);
            return map("id", a.id, "vin", vin, "status", a.status);
        });
        post("/tsp-operate/resource/oss/endpoint/put-file", r -> {
            r.user();
            if (r.parts.isEmpty()) {
                throw err("请选择要上传的文件");
            }
            return upload(r.parts.get(0));
        });

        get("/tsp-operate/binding-car-info/car-info", r -> {
            State.Vehicle v = r.car();
            State.Model m = st.model(v);
            Map<String, String> state = new LinkedHashMap<>();
            v.state.forEach((k, x) -> state.put(k, String.valueOf(x)));
            return map("tenantId", "000000", "id", v.vin, "vin", v.vin, "carName", v.carName, "carNum", v.carNum,
                    "city", v.city, "realNameRegStatus", 1, "carModelId", m.id, "engineNumber", v.engineNumber,
                    "modelNumber", m.modelNumber, "modelImage", url(v.modelImage), "createTime", v.bindTime.format(State.TIME),
                    "updateTime", State.now(), "controlPasswordStatus", v.controlPassword == null ? 0 : 1, "state", state,
                    "modelImageList", m.images.stream().map(this::url).collect(Collectors.toList()));
        });
        get("/tsp-operate/car/carInfo/homeInfo", r -> {
            State.Vehicle v = r.car();
            State.Model m = st.model(v);
            List<State.Ride> today = st.rides(v, 1);
            int level = "1".equals(m.energyType) ? v.soc : v.oilQuantity;
            Map<String, Object> home = map("soc", v.soc + "", "oilQuantity", v.oilQuantity + "",
                    "range", m.fullRange * level / 100 + "", "lat", v.lat + "", "lng", v.lng + "",
                    "rideTodayCount", today.size() + "", "rideTodayMileage", fmt(sum(today, x -> x.mileage)),
                    "totalMileage", fmt(v.odometer), "totalDuration", (long) sum(v.rides, x -> x.minutes) + "");
            home.putAll(v.params);
            return home;
        });
        post("/tsp-operate/binding-car-info/update/info", r -> {
            State.Vehicle v = r.car(r.s("id"));
            if (!isEmpty(r.s("carNum"))) {
                v.carNum = r.s("carNum");
            }
            if (!isEmpty(r.s("modelImage"))) {
                v.modelImage = r.s("modelImage");
            }
            return true;
        });
        get("/tsp-operate/content/banner-info/enable/s", r -> {
            r.user();
            return urls(st.seed.get("banners"));
        });
        get("/tsp-operate/marketing/enable/one", r -> {
            r.user();
            return urls(st.seed.get("ad"));
        });
        post("/tsp-operate/mt-versions/check", r -> {
            r.user();
            return older(r.s("version"), st.seed.getAsJsonObject("app").get("minVersion").getAsString());
        });
        get("/tsp-operate/upgrade-manage/app/version", r -> {
            r.user();
            return older(r.s("version"), st.latestVersion) ? map("version", st.latestVersion,
                    "fileUrl", url(st.seed.getAsJsonObject("app").get("fileUrl").getAsString())) : map();
        });
        get("/tsp-operate/operate/config/detail", r -> {
            r.user();
            return st.seed.get("config");
        });
        get("/tsp-operate/car-ev/charge-time", r -> {
            State.Vehicle v = r.car();
            int minutes = (100 - v.soc) * 3;
            return map("remainingChargeTime", v.state.get("isCharging") == 1
                    ? "预计" + minutes / 60 + "小时" + minutes % 60 + "分钟后充满" : "");
        });

        post("/tsp-operate/car/carControl/searchCar", r -> {
            control(r);
            return new Ok(true, "寻车指令已下发,车辆正在鸣笛闪灯");
        });
        post("/tsp-operate/car/carControl/unlock", r -> {
            lock(control(r), false);
            return new Ok(true, "解锁成功");
        });
        post("/tsp-operate/car/carControl/lock", r -> {
            lock(control(r), true);
            return new Ok(true, "上锁成功");
        });
        post("/tsp-operate/car/carControl/anti-theft/enable", r -> {
            State.Vehicle v = control(r);
            int on = 1 - v.state.get("antiTheft");
            v.state.put("antiTheft", on);
            push(v);
            return new Ok(true, on == 1 ? "防盗已开启" : "防盗已关闭");
        });
        get("/tsp-operate/binding-car-info/car/config", r -> r.car().config);
        post("/tsp-operate/car/carControl/config", r -> {
            State.Vehicle v = r.car();
            v.config.put(CONFIG_TYPES.getOrDefault(r.s("type"), "type" + r.s("type")), Double.valueOf(r.s("setValue")));
            return true;
        });
        get("/tsp-operate/binding-car-info/fence/vin", r -> {
            State.Vehicle v = r.car();
            return v.fence == null ? new Ok(null, "未设置电子围栏") : map("vin", v.vin, "path", v.fence);
        });
        post("/tsp-operate/binding-car-info/fence/insert", r -> {
            State.Vehicle v = r.car();
            List<Map<String, Object>> path = new ArrayList<>();
            r.array("path").forEach(e -> path.add(map("lat", e.getAsJsonObject().get("lat").getAsString(),
                    "lng", e.getAsJsonObject().get("lng").getAsString())));
            if (path.size() < 3) {
                throw err("电子围栏至少需要3个点");
            }
            v.fence = path;
            return true;
        });
        post("/tsp-operate/binding-car-info/fence/remove", r -> {
            State.Vehicle v = r.car();
            if (v.fence == null) {
                throw err("未设置电子围栏");
            }
            v.fence = null;
            return true;
        });
        get("/tsp-operate/car/carInfo/engineInfo", r -> {
            State.Vehicle v = r.car();
            List<Object> infos = new ArrayList<>(v.engine);
            infos.add(map("name", "电源状态", "value", v.state.get("powerOn") == 1 ? "已上电" : "已下电"));
            infos.add(map("name", "累计里程", "value", fmt(v.odometer) + "km"));
            return map("vin", v.vin, "uploadTime", State.now(), "engineInfos", infos);
        });
        get("/tsp-operate/car-ev/battery", r -> {
            State.Vehicle v = r.car();
            boolean charging = v.state.get("isCharging") == 1;
            Map<String, Object> battery = new LinkedHashMap<>(v.battery);
            battery.put("soc", v.soc + "");
            battery.put("chargeStatus", charging ? "3" : "1");
            battery.put("chargerAccessSignal", charging ? "1" : "0");
            battery.put("totalCurrent", charging ? "8.0" : "0.0");
            battery.put("keySignal", v.state.get("powerOn") + "");
            return battery;
        });

        get("/tsp-operate/car/carInfo/rideDay", r -> {
            State.Vehicle v = r.car();
            LocalDate start = date(r.s("startDate"));
            LocalDate end = date(r.s("endDate"));
            DateTimeFormatter f = r.s("startDate").contains("-") ? State.DAY : DateTimeFormatter.BASIC_ISO_DATE;
            List<Object> days = new ArrayList<>();
            for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
                LocalDate day = d;
                days.add(map("day", d.format(f), "isRecord", v.rides.stream().anyMatch(x -> x.startTime.toLocalDate().equals(day))));
            }
            return days;
        });
        get("/tsp-operate/car/carInfo/rideRecord", r -> {
            State.Vehicle v = r.car();
            LocalDate day = date(r.s("rideDate"));
            List<State.Ride> all = st.rides(v, 0).stream().filter(x -> x.startTime.toLocalDate().equals(day)).collect(Collectors.toList());
            return page(slice(all, r).stream().map(x -> ride(v, x)).collect(Collectors.toList()), all.size(), r);
        });
        get("/tsp-operate/car/carInfo/rideRecordDetails", r -> {
            State.Vehicle v = r.car();
            State.Ride x = v.rides.stream().filter(y -> y.startTime.format(State.TIME).equals(r.s("rideDateTime"))).findFirst()
                    .orElseThrow(() -> err("未找到该骑行记录"));
            Map<String, Object> detail = ride(v, x);
            detail.put("routeDropList", x.route.stream().map(p -> map("lat", p[0], "lng", p[1])).collect(Collectors.toList()));
            return detail;
        });
        get("/tsp-operate/car/motoMsg/msgRecord", r -> {
            State.Vehicle v = r.car();
            List<State.Msg> all = new ArrayList<>(v.messages);
            all.sort(Comparator.comparing((State.Msg m) -> m.createTime).reversed());
            List<State.Msg> records = slice(all, r);
            records.forEach(m -> m.read = true);
            return page(records.stream().map(m -> map("vin", v.vin, "contentType", m.contentType, "title", m.title,
                    "content", m.content, "createTime", m.createTime)).collect(Collectors.toList()), all.size(), r);
        });
        post("/tsp-operate/car/carControl/authorize", r -> {
            State.Vehicle v = r.car();
            if (isEmpty(r.s("endDate"))) {
                throw err("请选择授权期限");
            }
            String code = State.token().substring(0, 8).toUpperCase(Locale.ROOT);
            v.auths.add(0, map("vin", v.vin, "model", r.s("model"), "modelId", r.s("modelId"), "remark", r.s("remark"),
                    "term", r.s("term"), "dateStr", r.s("dateStr"), "endDate", r.s("endDate"), "authUrl", code,
                    "createTime", State.now()));
            return code;
        });
        get("/tsp-operate/car/carControl/getAuthHis", r -> r.car().auths);

        get("/tsp-operate/content/info-content/app/page", r -> {
            r.user();
            JsonElement records = urls(st.seed.get("appPages"));
            return map("records", records, "total", records.getAsJsonArray().size(), "size", 10, "current", 1);
        });
        get("/tsp-operate/content/app-service/config/enable/s", r -> {
            r.user();
            return urls(st.seed.get("appServices"));
        });
        get("/tsp-operate/moto-sim/one/vin", r -> {
            State.Vehicle v = r.car();
            return map("vin", v.vin, "iccid", v.iccid, "endDate", v.simEnd.format(State.DAY), "reaminTime", st.simDaysLeft(v));
        });
        get("/tsp-operate/car/carInfo/healthState", r -> {
            State.Vehicle v = r.car();
            List<String[]> modules = new ArrayList<>();
            modules.add(new String[]{"联网模块", "T-box"});
            modules.add(new String[]{"ABS", "ABS"});
            modules.add(new String[]{"发动机", "ECM"});
            modules.add(new String[]{"CAN", "CAN"});
            if ("1".equals(st.model(v).energyType)) {
                modules.add(new String[]{"电池", "BMS"});
            }
            boolean healthy = true;
            List<Object> list = new ArrayList<>();
            for (String[] m : modules) {
                boolean fault = v.faults.stream().anyMatch(f -> f.module.equals(m[1]))
                        || m[1].equals("T-box") && v.state.get("isTBoxOffline") == 1;
                healthy &= !fault;
                list.add(map("name", m[0], "value", fault ? "1" : "0"));
            }
            return map("state", healthy, "healthDay", ChronoUnit.DAYS.between(v.bindTime.toLocalDate(), LocalDate.now()),
                    "moduleStateList", list);
        });
        get("/tsp-operate/produce/company/purchasable-products", r -> {
            r.user();
            return st.seed.get("products");
        });
        get("/tsp-operate/operate/config/payment-method", r -> {
            r.user();
            return st.seed.get("paymentMethods");
        });
        post("/tsp-operate/orders/save", r -> {
            State.Vehicle v = r.car();
            JsonObject product = null;
            for (JsonElement e : st.seed.getAsJsonArray("products")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.s("produceId"))) {
                    product = e.getAsJsonObject();
                }
            }
            if (product == null) {
                throw err("套餐不存在");
            }
            if (!product.get("price").getAsString().equals(r.s("producePrice"))) {
                throw err("套餐价格已变动,请刷新后重试");
            }
            if (isEmpty(r.s("paymentMethod"))) {
                throw err("请选择支付方式");
            }
            State.Order o = new State.Order();
            o.number = "MO" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + st.id();
            o.vin = v.vin;
            o.buyerId = r.user().userId;
            o.produceId = r.s("produceId");
            o.produceName = product.get("name").getAsString();
            o.ordersAmount = r.s("producePrice");
            o.days = product.get("days").getAsInt();
            o.expirationDate = (v.simEnd.isAfter(LocalDate.now()) ? v.simEnd : LocalDate.now()).plusDays(o.days).format(State.DAY);
            o.createTime = State.now();
            o.platformType = r.s("platformType");
            o.paymentMethod = r.s("paymentMethod");
            o.paymentUrl = base + FILES.substring(1) + "pay-" + o.number + ".html";
            o.status = 2;
            st.orders.put(o.number, o);
            return map("number", o.number, "paymentUrl", o.paymentUrl, "ordersAmount", o.ordersAmount);
        });
        get("/tsp-operate/payment/pay-status", r -> {
            State.Order o = st.orders.get(r.s("orderNumber"));
            if (o == null || !o.buyerId.equals(r.user().userId)) {
                throw err("订单不存在");
            }
            return o.status == 3 ? 1 : o.status == 2 ? 2 : 3;
        });
        get("/tsp-operate/orders/page", r -> {
            String userId = r.user().userId;
            Integer status = isEmpty(r.s("status")) ? null : Integer.valueOf(r.s("status"));
            List<State.Order> all = new ArrayList<>();
            for (State.Order o : st.orders.values()) {
                if (o.buyerId.equals(userId) && (r.s("vin") == null || r.s("vin").equals(o.vin))
                        && (status == null || status < 0 || o.status == status)) {
                    all.add(0, o);
                }
            }
            return page(slice(all, r), all.size(), r);
        });
        get("/tsp-operate/sim-data-plan-config/service-hot-line", r -> {
            r.user();
            return st.seed.get("hotLine").getAsString();
        });

        get("/tsp-operate/car/carInfo/statistics", r -> {
            State.Vehicle v = r.car();
            return map("vin", v.vin, "bindingDuration", ChronoUnit.DAYS.between(v.bindTime.toLocalDate(), LocalDate.now()),
                    "mileage", fmt(sum(v.rides, x -> x.mileage)), "duration", (long) sum(v.rides, x -> x.minutes));
        });
        get("/tsp-operate/car/carInfo/stageStatistics", r -> {
            State.Vehicle v = r.car();
            int type = r.i("type", 0);
            if (type < 0 || type >= PERIODS.length) {
                throw err("统计周期不正确");
            }
            List<State.Ride> rides = st.rides(v, PERIODS[type]);
            List<Object> list = new ArrayList<>();
            list.add(map("name", "总里程", "value", fmt(sum(rides, x -> x.mileage))));
            list.add(map("name", "骑行总时间", "value", (long) sum(rides, x -> x.minutes) + ""));
            list.add(map("name", "单次最长骑行时间", "value", (long) max(rides, x -> x.minutes) + ""));
            list.add(map("name", "单次最长骑行距离", "value", fmt(max(rides, x -> x.mileage))));
            list.add(map("name", "最高车速", "value", (long) max(rides, x -> x.maxSpeed) + ""));
            list.add(map("name", "最大爬坡角度", "value", (long) max(rides, x -> x.climb) + ""));
            list.add(map("name", "最低压弯角度", "value", (long) max(rides, x -> x.lean) + ""));
            list.add(map("name", "急加速次数", "value", (long) sum(rides, x -> x.accel) + ""));
            list.add(map("name", "急减速次数", "value", (long) sum(rides, x -> x.decel) + ""));
            return list;
        });
        get("/tsp-operate/car/maintain/reminder", r -> {
            State.Vehicle v = r.car();
            State.Model m = st.model(v);
            if (m.serviceCycle == null) {
                return null;
            }
            State.Maint last = v.maintains.stream().max(Comparator.comparing((State.Maint x) -> x.time)).orElse(null);
            LocalDate lastDay = last == null ? v.bindTime.toLocalDate() : last.time.toLocalDate();
            return map("serviceCycle", m.serviceCycle, "standardServiceTime", m.serviceDays + "",
                    "actualServiceTime", last == null ? null : last.time.format(State.TIME), "address", last == null ? null : last.address,
                    "lastTimeServiceTime", lastDay.format(State.DAY), "nextMaintenanceDay", lastDay.plusDays(m.serviceDays).format(State.DAY));
        });
        get("/tsp-operate/car/maintain/records", r -> {
            State.Vehicle v = r.car();
            List<State.Maint> all = new ArrayList<>(v.maintains);
            all.sort(Comparator.comparing((State.Maint x) -> x.time).reversed());
            return page(slice(all, r).stream().map(x -> map("vin", v.vin, "actualServiceTime", x.time.format(State.TIME),
                    "address", x.address)).collect(Collectors.toList()), all.size(), r);
        });
        post("/tsp-operate/car/maintain/save", r -> {
            State.Vehicle v = r.car();
            if (isEmpty(r.s("address")) || r.s("address").trim().isEmpty()) {
                throw err("保养地址不能为空");
            }
            State.Maint m = new State.Maint();
            m.address = r.s("address").trim();
            m.time = LocalDateTime.now();
            v.maintains.add(m);
            return true;
        });

        post("/tsp-operate/car/carControl/faultDiagnosis", r -> {
            State.Vehicle v = r.car();
            if (v.state.get("powerOn") == 0) {
                throw err("车辆下电,无法操作");
            }
            if (v.state.get("isTBoxOffline") == 1) {
                throw err("车辆离线,无法诊断");
            }
            State.Diagnosis d = new State.Diagnosis();
            d.id = st.id();
            d.time = State.now();
            d.detailsList = new ArrayList<>();
            for (String section : SECTIONS) {
                List<String> contents = v.faults.stream().filter(f -> section.equals(f.module) || "ECM".equals(section) && "ABS".equals(f.module))
                        .map(f -> f.text).collect(Collectors.toList());
                if ("BMS".equals(section) && "1".equals(st.model(v).energyType) && v.soc < 20) {
                    contents.add("电池电量低于20%");
                }
                d.detailsList.add(map("key", section, "contents", contents));
            }
            v.diagnoses.add(0, d);
            return d;
        });
        post("/tsp-operate/car/carControl/faultDiagnosisList", r -> {
            State.Vehicle v = r.car();
            return page(slice(v.diagnoses, r).stream().map(d -> map("id", d.id, "vin", v.vin, "createTime", d.time))
                    .collect(Collectors.toList()), v.diagnoses.size(), r);
        });
        get("/tsp-operate/car/carControl/faultDiagnosisView", r -> {
            State.User u = r.user();
            return st.bound(u).stream().flatMap(v -> v.diagnoses.stream()).filter(d -> d.id.equals(r.s("id"))).findFirst()
                    .orElseThrow(() -> err("诊断记录不存在"));
        });
    }

    private void get(String path, Route route) {
        routes.put("GET " + path, route);
    }

    private void post(String path, Route route) {
        routes.put("POST " + path, route);
    }

    // ---- dispatching ----

    private MockResponse dispatch(RecordedRequest q) {
        String path = "/" + String.join("/", q.getRequestUrl().pathSegments());
        if (path.startsWith(SOCKET)) {
            return socket(path.substring(SOCKET.length()));
        }
        if (path.startsWith(FILES)) {
            return file(path.substring(FILES.length()));
        }
        Route route = routes.get(q.getMethod() + " " + path);
        if (route == null) {
            return json(404, map("code", 404, "msg", "接口不存在: " + path));
        }
        Map<String, Object> body;
        try {
            Object out;
            synchronized (st) {
                out = route.handle(new Req(q));
            }
            Ok ok = out instanceof Ok ? (Ok) out : new Ok(out, "操作成功");
            body = map("code", 200, "msg", ok.msg, "data", ok.data);
        } catch (ApiError e) {
            body = map("code", e.code, "msg", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            body = map("code", 500, "msg", "服务器繁忙,请稍后再试");
        }
        return json(200, body);
    }

    private MockResponse json(int status, Object body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body));
    }

    private MockResponse socket(String vin) {
        if (!st.vehicles.containsKey(vin)) {
            return json(404, map("code", 404, "msg", "车辆不存在"));
        }
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                sockets.computeIfAbsent(vin, k -> new CopyOnWriteArrayList<>()).add(webSocket);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                sockets.get(vin).remove(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                sockets.get(vin).remove(webSocket);
            }
        });
    }

    /** Pushes the state the home tab shows (Integer values), without the offline and charging flags that have their own messages. */
    private void push(State.Vehicle v) {
        Map<String, Object> state = new LinkedHashMap<>(v.state);
        state.remove("isCharging");
        state.remove("isTBoxOffline");
        send(v.vin, state);
    }

    private void send(String vin, Object message) {
        String text = gson.toJson(message);
        System.out.println("[MotoServer] 推送 " + vin + " " + text);
        for (WebSocket ws : sockets.getOrDefault(vin, Collections.emptyList())) {
            ws.send(text);
        }
    }

    /** Uploaded files, and plain placeholders (a solid PNG, a one-line page, bytes) for the seed's files/ names. */
    private MockResponse file(String name) {
        byte[] bytes;
        String type = "application/octet-stream";
        if (name.startsWith("attach-")) {
            synchronized (st) {
                bytes = st.files.get(name.substring("attach-".length()));
            }
            if (bytes == null) {
                return json(404, map("code", 404, "msg", "文件不存在"));
            }
        } else if (name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 160; x++) {
                for (int y = 0; y < 120; y++) {
                    image.setRGB(x, y, name.hashCode() & 0x7F7F7F | 0x404040);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            bytes = out.toByteArray();
            type = "image/png";
        } else if (name.endsWith(".html")) {
            bytes = ("<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>" + name
                    + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            bytes = ("moto stand-in file " + name).getBytes(StandardCharsets.UTF_8);
        }
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(bytes));
    }

    // ---- the request ----

    static class Part {
        String name, filename;
        byte[] bytes;
    }

    class Req {
        final RecordedRequest q;
        JsonObject json;
        final Map<String, String> form = new HashMap<>();
        final List<Part> parts = new ArrayList<>();

        Req(RecordedRequest q) throws IOException {
            this.q = q;
            String type = String.valueOf(q.getHeader("Content-Type"));
            byte[] body = q.getBody().readByteArray();
            if (type.startsWith("application/json") && body.length > 0) {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            } else if (type.startsWith("multipart/")) {
                String boundary = type.substring(type.indexOf("boundary=") + 9);
                for (String chunk : new String(body, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary))) {
                    int head = chunk.indexOf("\r\n\r\n");
                    if (head < 0) {
                        continue;
                    }
                    Part part = new Part();
                    Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(chunk.substring(0, head));
                    Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(chunk.substring(0, head));
                    part.name = name.find() ? name.group(1) : null;
                    part.filename = file.find() ? file.group(1) : part.name;
                    part.bytes = chunk.substring(head + 4, chunk.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                    parts.add(part);
                }
            }
        }

        /** A field of the JSON body, the form body or the query, in that order. */
        String s(String name) {
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return form.containsKey(name) ? form.get(name) : q.getRequestUrl().queryParameter(name);
        }

        int i(String name, int fallback) {
            return isEmpty(s(name)) ? fallback : Integer.parseInt(s(name));
        }

        JsonArray array(String name) {
            return json != null && json.has(name) && json.get(name).isJsonArray() ? json.getAsJsonArray(name) : new JsonArray();
        }

        State.Session session() {
            State.Session s = st.sessions.get(String.valueOf(q.getHeader("Authorization")));
            if (s == null) {
                throw new ApiError(401, "请先登录");
            }
            return s;
        }

        State.User user() {
            return st.users.get(session().userId);
        }

        State.Vehicle car() {
            return car(s("vin"));
        }

        /** A vehicle the caller holds. */
        State.Vehicle car(String vin) {
            State.User u = user();
            State.Vehicle v = st.vehicles.get(vin(vin));
            if (v == null) {
                throw err("车辆不存在");
            }
            if (!u.userId.equals(v.owner)) {
                throw new ApiError(403, "您无权操作该车辆");
            }
            return v;
        }
    }

    // ---- the work the routes share ----

    /** Locked: power off; unlocked: power on. The home tab hears it over the websocket. */
    private void lock(State.Vehicle v, boolean locked) {
        v.state.put("motoLock", locked ? 1 : 0);
        v.state.put("powerOn", locked ? 0 : 1);
        push(v);
    }

    private State.Vehicle control(Req r) {
        State.Vehicle v = r.car();
        if (v.controlPassword == null) {
            throw err("请先设置控制密码");
        }
        if (!v.controlPassword.equalsIgnoreCase(String.valueOf(r.s("operatePass")))) {
            throw err("操作密码不正确");
        }
        if (v.state.get("isTBoxOffline") == 1) {
            throw err("车辆离线,指令下发失败");
        }
        return v;
    }

    private String sendCode(String phone) {
        String code = String.format(Locale.ROOT, "%06d", State.RANDOM.nextInt(1000000));
        String id = State.token();
        State.Sms sms = new State.Sms();
        sms.phone = phone;
        sms.code = code;
        sms.time = LocalDateTime.now();
        st.sms.put(id, sms);
        st.lastSms.put(phone, code);
        System.out.println("[MotoServer] 短信验证码 " + phone + " " + code);
        return id;
    }

    /** A code is good for its phone, for ten minutes, until an action uses it (the validate-message step only checks it). */
    private void checkCode(String id, String value, String phone, boolean use) {
        State.Sms sms = id == null ? null : st.sms.get(id);
        if (sms == null || sms.used || !sms.phone.equals(phone) || !sms.code.equals(value)) {
            throw err("验证码错误");
        }
        if (sms.time.isBefore(LocalDateTime.now().minusMinutes(10))) {
            throw err("验证码已过期,请重新获取");
        }
        sms.used = use;
    }

    private State.User newUser(String phone) {
        State.User u = new State.User();
        u.userId = st.id();
        u.phone = phone;
        st.users.put(u.userId, u);
        return u;
    }

    private Map<String, Object> login(State.User u) {
        State.Session s = new State.Session();
        s.userId = u.userId;
        s.accessToken = State.token();
        s.refreshToken = State.token();
        st.sessions.put(s.accessToken, s);
        return userInfo(s);
    }

    private Map<String, Object> userInfo(State.Session s) {
        State.User u = st.users.get(s.userId);
        State.Vehicle v = st.current(u);
        State.Model m = v == null ? null : st.model(v);
        long unread = v == null ? 0 : v.messages.stream().filter(x -> !x.read).count();
        return map("userId", u.userId, "userName", u.phone, "accessToken", s.accessToken, "refreshToken", s.refreshToken,
                "expiresTime", 7200, "bindingStatus", v == null ? 0 : 1, "status", "1", "vin", v == null ? "" : v.vin,
                "energyType", m == null ? null : m.energyType,
                "menu", m == null ? new JsonObject() : urls(st.seed.getAsJsonObject("menus").get(m.menu)),
                "topicNumber", u.userId, "phone", u.phone, "partialPhone", u.phone.substring(0, 3) + "****" + u.phone.substring(7),
                "unreadMessages", String.valueOf(unread), "isThereAnAudit", st.pendingAppeal(u) ? 1 : 0);
    }

    private Map<String, Object> upload(Part part) {
        String id = st.id();
        st.files.put(id, part.bytes);
        return map("attachId", Long.valueOf(id), "name", part.filename, "originalName", part.filename,
                "link", base + FILES.substring(1) + "attach-" + id, "domain", base);
    }

    private Map<String, Object> ride(State.Vehicle v, State.Ride x) {
        boolean ev = "1".equals(st.model(v).energyType);
        return map("vin", v.vin, "startTime", x.startTime.format(State.TIME),
                "endTime", x.startTime.plusMinutes(x.minutes).format(State.TIME), "duration", x.minutes + "",
                "mileage", x.mileage, "maxSpeed", x.maxSpeed + "", "avgSpeed", (int) Math.round(x.mileage * 60 / x.minutes),
                "totalPowerConsumption", ev ? (int) Math.round(x.mileage * 32) : 0, "avgPowerConsumption", ev ? "32" : "",
                "totalOilConsumption", ev ? "" : fmt(x.mileage * 0.028), "avgOilConsumption", ev ? "" : "2.8");
    }

    private String url(String s) {
        return s != null && s.startsWith("files/") ? base + "tsp-operate/" + s : s;
    }

    private JsonElement urls(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            return e.getAsJsonPrimitive().isString() ? new JsonPrimitive(url(e.getAsString())) : e;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(urls(x)));
            return a;
        }
        JsonObject o = new JsonObject();
        e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), urls(x.getValue())));
        return o;
    }

    private <T> List<T> slice(List<T> all, Req r) {
        int size = r.i("size", 10);
        int from = Math.min(all.size(), (Math.max(r.i("current", 1), 1) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Map<String, Object> page(List<?> records, int total, Req r) {
        int size = r.i("size", 10);
        return map("records", records, "total", total, "size", size, "current", Math.max(r.i("current", 1), 1),
                "pages", (total + size - 1) / size);
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    static ApiError err(String msg) {
        return new ApiError(400, msg);
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    static String mobile(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw err("请输入正确的手机号");
        }
        return phone;
    }

    static String vin(String vin) {
        return vin == null ? "" : vin.replace(" ", "").toUpperCase(Locale.ROOT);
    }

    /** The phone as the app sends it for an SMS code: AES/ECB/PKCS5Padding under the app's key, Base64. */
    static String decrypt(String phone) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(phone)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw err("请输入正确的手机号");
        }
    }

    static LocalDate date(String day) {
        try {
            return LocalDate.parse(day, day.contains("-") ? State.DAY : DateTimeFormatter.BASIC_ISO_DATE);
        } catch (Exception e) {
            throw err("日期格式不正确");
        }
    }

    static boolean older(String version, String than) {
        String[] a = String.valueOf(version).split("\\."), b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && a[i].matches("\\d+") ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    static <T> double sum(List<T> list, ToDoubleFunction<T> f) {
        return list.stream().mapToDouble(f).sum();
    }

    static <T> double max(List<T> list, ToDoubleFunction<T> f) {
        return list.stream().mapToDouble(f).max().orElse(0);
    }

    static String fmt(double d) {
        return String.format(Locale.ROOT, "%.1f", d);
    }
}
