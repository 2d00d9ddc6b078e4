/*
 * Builds Retrofit instances that turn service interfaces into working implementations over the
 * shared HTTP client from NetManager. The constructor builds one default Retrofit at the global
 * base URL. get then returns a ServiceCreator that wraps either that instance or a copy pointed at
 * another URL, and create on the wrapper produces the service.
 */
package com.garneren.lib.authnet.servicecreator;

import android.text.TextUtils;

import com.garneren.lib.authnet.NetManager;
import com.garneren.lib.authnet.ServiceCreator;
import com.garneren.lib.authnet.annotation.Xml;
import com.garneren.lib.authnet.converter.AnnotatedConverterFactory;
import com.garneren.lib.authnet.converter.EmptyToNullConverter;
import com.garneren.lib.authnet.converter.ReqParamConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class RetrofitServiceCreatorFactory implements ServiceCreatorFactory {

  private final String baseUrl;
  private Retrofit defaultRetrofit;

  public RetrofitServiceCreatorFactory(NetManager netManager) {
    this.baseUrl = netManager.globalConfig.baseUrl;
    // Retrofit asks converter factories in the order they were added and uses the first one that
    // returns a converter. Gson goes last because it accepts any type and would otherwise shadow
    // the XML and request-parameter converters.
    Retrofit.Builder builder = new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(netManager.httpClient)
        .addConverterFactory(new EmptyToNullConverter())
        .addConverterFactory(new AnnotatedConverterFactory.Builder()
            .add(Xml.class, SimpleXmlConverterFactory.create())
            .build()
        )
        .addConverterFactory(new ReqParamConverterFactory(netManager.globalConfig.gson))
        .addConverterFactory(GsonConverterFactory.create(netManager.globalConfig.gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    defaultRetrofit = builder.build();
  }

  @Override
  public ServiceCreator get(String customUrl) {
    ServiceCreator repoCreator;
    // TextUtils.isEmpty covers both null and "", so both fall back to the default instance. The
    // equals check compares exact text, so a URL that differs only by a trailing slash still
    // builds a new instance.
    if (!TextUtils.isEmpty(customUrl) && !baseUrl.equals(customUrl)) {
      // newBuilder keeps the client, converters and call adapter and replaces only the base URL. A
      // fresh Retrofit is built on every such call and is not cached.
      Retrofit retrofit = defaultRetrofit.newBuilder().baseUrl(customUrl).build();
      repoCreator = new RetrofitServiceCreator(this, retrofit);
    } else {
      repoCreator = new RetrofitServiceCreator(this, defaultRetrofit);
    }
    return repoCreator;
  }

  static class RetrofitServiceCreator
    implements ServiceCreator
  {
    private final Retrofit creator;
    final RetrofitServiceCreatorFactory factory;

    RetrofitServiceCreator(RetrofitServiceCreatorFactory factory, Retrofit creator)
    {
      this.factory = factory;
      this.creator = creator;
    }

    @Override
    public <S> S create(Class<S> serviceClass)
    {
      return this.creator.create(serviceClass);
    }
  }
}
