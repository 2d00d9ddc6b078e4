package com.pingan.reai.face.common;
