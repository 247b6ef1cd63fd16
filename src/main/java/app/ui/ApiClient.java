package app.ui;

import b.d.c.j;
import b.d.c.r;

import net.c0;
import net.y;

import g.c_2;
import g.d0;
import g.d_2;
import g.e_2;
import g.f_2;
import g.g0;
import g.h0;
import g.i;
import g.i0;
import g.m;
import g.n0.a.a_2;
import g.n0.b.k;
import g.z;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Lazily created singleton that routes numbered requests to ApiService and hands back JSON
 * results.
 */
public class ApiClient {

    public static ApiClient instance;
    public ApiService service;
    public i0 retrofit;

    /**
     * Not synchronized; concurrent first calls can create two instances.
     */
    public static ApiClient getInstance(){
        if (instance == null) instance = new ApiClient();
        return instance;
    }

    public void request(int reqId, r param, ResultCallback callback) {
        // Builds the Retrofit instance and the ApiService proxy on first use
        if (retrofit == null) {
            d0 platform = d0.b;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            Objects.requireNonNull("https://api.service.example", "baseUrl == null");
            y.a_2 urlBuilder = new y.a_2();
            urlBuilder.a(null, "https://api.service.example");
            y baseUrl = urlBuilder.a();
            Objects.requireNonNull(baseUrl, "baseUrl == null");
            List<String> pathSegments = baseUrl.f_4;
            // A base URL whose last path segment is not empty lacks a trailing slash and is
            // rejected, since relative endpoint paths resolve against it.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            converterFactories.add(Objects.requireNonNull(new k(), "factory == null"));
            j gson = new j();
            converterFactories.add(Objects.requireNonNull(new a_2(gson), "factory == null"));
            c0 client = new c0();
            Executor callbackExecutor = platform.a();
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            m defaultAdapterFactory = new m(callbackExecutor);
            adapterFactories.addAll(platform.a ? Arrays.asList(new e_2.a_2[]{i.a, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
            // Converter order sets priority: the built-in one first, then the two added above,
            // then the platform one if present.
            ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
            allConverterFactories.add(new c_2());
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(platform.a ? Collections.singletonList(z.a) : Collections.emptyList());
            i0 created = new i0(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                    Collections.unmodifiableList(adapterFactories), callbackExecutor, false);
            retrofit = created;
            if (!ApiService.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
            deque.add(ApiService.class);
            // Walks ApiService and all its super-interfaces, rejecting any generic one because the
            // proxy cannot resolve type parameters.
            while (!deque.isEmpty()) {
                Class<?> candidate = deque.removeFirst();
                if (candidate.getTypeParameters().length != 0) {
                    StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                    message.append(candidate.getName());
                    if (candidate != ApiService.class) {
                        message.append(" which is an interface of ");
                        message.append(ApiService.class.getName());
                    }
                    throw new IllegalArgumentException(message.toString());
                }
                Collections.addAll(deque, candidate.getInterfaces());
            }
            // When the flag is set, each non-static method is prepared up front instead of on
            // first call; default methods are skipped only when the platform flag is set.
            if (created.f) {
                d0 eagerPlatform = d0.b;
                for (Method method : ApiService.class.getDeclaredMethods()) {
                    if (!(eagerPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                        created.a(method);
                    }
                }
            }
            service = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new h0(created, ApiService.class));
        }

        d_2<r> network = null;

        // Request ids 1 to 13 map to endpoints; any other id leaves network null and nothing is
        // sent, with no callback.
        switch (reqId) {
            case 1:
                network = service.checkHealth(param);
                break;
            case 2:
                network = service.updateUser(param);
                break;
            case 3:
                network = service.getUser(param);
                break;
            case 4:
                network = service.updateBackupCode(param);
                break;
            case 5:
                network = service.getRank(param);
                break;
            case 6:
                network = service.checkTodayReward(param);
                break;
            case 7:
                network = service.updateTalk(param);
                break;
            case 8:
                network = service.updateBan(param);
                break;
            case 9:
                network = service.updateCoupon(param);
                break;
            case 10:
                network = service.disableUpdate(param);
                break;
            case 11:
                network = service.setUser(param);
                break;
            case 12:
                network = service.getPurchase(param);
                break;
            case 13:
                network = service.getPublicUser(param);
                break;
        }

        if (network != null) {
            network.a(new f_2<r>() {
                @Override
                public void a(d_2<r> call, g0<r> response) {
                    r data = response.b;
                    // A response without a body is dropped, so the callback gets neither success
                    // nor error.
                    if (callback != null && data != null) {
                        callback.onSuccess(data);
                    }
                }

                @Override
                public void a(d_2<r> call, Throwable t) {
                    if (callback != null) {
                        callback.onError(t);
                    }
                }
            });
        }
    }
}
