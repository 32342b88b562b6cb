package driver

/*
 * The README's start command: plays the device for the app (see Device). Commands come from the
 * arguments, separated by ';', or one a line from standard input:
 *   tap TEXT or #N | type TEXT | pick FILE[,FILE...] | scroll | scrollup | back | shot FILE.png | wait MILLIS
 *   | allow PERMISSION
 * After each command it prints the toasts shown since the last one ("[toast] TEXT"), then the screen's text,
 * on a phone-sized screen (360 x 800 dp).
 */

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.system.exitProcess

object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("driver.commands", args.joinToString(" "))
        val result = JUnitCore.runClasses(LaunchApp::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class LaunchApp {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    @Test
    fun run() {
        val device = Device().launch()
        fun show() {
            device.toasts().forEach { println("[toast] $it") }
            println(device.screen())
        }
        show()
        val given = System.getProperty("driver.commands", "").trim()
        val commands = if (given.isNotEmpty()) given.split(';').asSequence() else generateSequence { readLine() }
        for (raw in commands) {
            val line = raw.trim()
            if (line.isEmpty()) continue
            println("> $line")
            if (!device.command(line)) println("(could not: $line)")
            show()
        }
    }
}
