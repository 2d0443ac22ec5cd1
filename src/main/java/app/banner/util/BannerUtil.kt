package app.banner.util

// app.banner.util.BannerUtil as callers name it: app.banner.BannerUtil.
typealias BannerUtil = app.banner.BannerUtil
