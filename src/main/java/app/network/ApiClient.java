package app.network;

import i.G;
import i.a.b.k;

public class ApiClient {

    private static G client;

    public static G getClient() {
        if (client == null) {
            G.a_2 retrofit = new G.a_2();
            retrofit.a("https://backend.example/");
            retrofit.a(k.a());
            retrofit.a(i.a.a.a_2.a());
            client = retrofit.a();
        }
        return client;
    }


}
