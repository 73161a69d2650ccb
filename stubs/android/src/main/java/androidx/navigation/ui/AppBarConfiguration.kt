// Stand-in for navigation-ui-ktx's AppBarConfiguration function, which the registry doesn't
// serve: hands on to navigation-ui's AppBarConfiguration.Builder.
package androidx.navigation.ui

fun AppBarConfiguration(topLevelDestinationIds: Set<Int>): AppBarConfiguration =
    AppBarConfiguration.Builder(topLevelDestinationIds).build()
