package app.common

/**
 * The holder App creates at start and keeps for the life of the process; nothing is read from it.
 */
class AppDependencies
