package util

// util.BannerUtil as callers name it: app.banner.BannerUtil.
typealias BannerUtil = app.banner.BannerUtil
