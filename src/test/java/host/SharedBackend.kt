package host

import backend.BackendServer

/**
 * One stand-in backend for the whole test run. The app keeps its environment list and its stores
 * for the life of the process, as on a device, so every test that starts the app talks to the same
 * server (each with its own phone numbers).
 */
object SharedBackend {
    val server: BackendServer by lazy {
        BackendServer.start().also { System.setProperty("gartara.environments.url", it.url) }
    }
}
