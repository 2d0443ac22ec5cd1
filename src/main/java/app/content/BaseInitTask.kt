package app.content

/** The content-platform start-up task; see [app.cluster.InitTasks.BaseInitTask]. */
typealias BaseInitTask = app.cluster.InitTasks.BaseInitTask
