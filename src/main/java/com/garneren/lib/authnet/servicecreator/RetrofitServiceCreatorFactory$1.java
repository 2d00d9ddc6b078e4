package com.garneren.lib.authnet.servicecreator;

/*package*/ class RetrofitServiceCreatorFactory$1 {}
