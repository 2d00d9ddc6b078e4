package com.garneren.lib.authnet.servicecreator;

import com.garneren.lib.authnet.ServiceCreator;

import retrofit2.Retrofit;

/**
 * Wraps one Retrofit instance, so created services share its base URL, client and converters.
 */
class RetrofitServiceCreatorFactory$RetrofitServiceCreator
  implements ServiceCreator
{
  private final Retrofit creator;
  final RetrofitServiceCreatorFactory factory;

  RetrofitServiceCreatorFactory$RetrofitServiceCreator(RetrofitServiceCreatorFactory factory, Retrofit creator)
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
