package app.util.banner

// app.util.banner.BannerUtil as callers name it: app.banner.BannerUtil.
typealias BannerUtil = app.banner.BannerUtil
