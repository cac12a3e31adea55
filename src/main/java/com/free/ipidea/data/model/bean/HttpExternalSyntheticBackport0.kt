package com.free.ipidea.data.model.bean
