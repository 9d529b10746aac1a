/*
 * Lazily builds one shared Retrofit instance on the first call and returns that same instance
 * afterwards; the backend.url system property is therefore read only once.
 */
package app.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    private static Retrofit client;

    public static Retrofit getClient() {
        if (client == null) {
            Retrofit.Builder retrofit = new Retrofit.Builder();
            retrofit.baseUrl(System.getProperty("backend.url", "https://backend.example/"));
            // Scalars is registered before Gson because Retrofit uses the first factory that
            // accepts a type, so String bodies stay raw and every other type goes to Gson.
            retrofit.addConverterFactory(ScalarsConverterFactory.create());
            retrofit.addConverterFactory(GsonConverterFactory.create());
            client = retrofit.build();
        }
        return client;
    }


}
