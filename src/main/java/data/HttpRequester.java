package data;

import b9.a0_2;
import b9.c0_2;
import b9.d0_2;
import b9.f0_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class HttpRequester {
    public static String postRequest(String endpoint, d0_2 params) {
        a0_2 client = new a0_2.a_2()
                .F(35000L, TimeUnit.MILLISECONDS)
                .G(35000L, TimeUnit.MILLISECONDS).a();
        c0_2 request = new c0_2.a_2().h(endpoint).e(params).a();

        try {
            f0_2 body = Objects.requireNonNull(client.u(request).b().b());
            String response = body.w();
            return response;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

}
