/*
 * Contract for getting a ServiceCreator for an optional custom base URL.
 */
package com.garneren.lib.authnet.servicecreator;

import com.garneren.lib.authnet.ServiceCreator;

public interface ServiceCreatorFactory
{
  public ServiceCreator get(String customUrl);
}
