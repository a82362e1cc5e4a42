package de.dravirix.app.scripting

import androidx.test.core.app.ApplicationProvider
import de.dravirix.app.DravirixApplication
import de.dravirix.app.scripting.parser.ExpressionParser
import de.dravirix.app.scripting.parser.ScriptingException
import de.dravirix.app.scripting.runtime.DefaultEnvironment
import de.dravirix.app.scripting.runtime.ModelEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Scripts parsed and run in the environment of scripts outside a screen. */
@RunWith(RobolectricTestRunner::class)
class ScriptingTest {
    private val application: DravirixApplication = ApplicationProvider.getApplicationContext()
    /**
     * No CONTEXT entry here, as for scripts run outside a screen.
     */
    private val environment = DefaultEnvironment(application)

    private fun run(script: String, env: Environment = environment): Any? = ExpressionParser(script).parse().evaluate(env)

    @Test
    @Config(qualifiers = "xhdpi")
    fun appInfoTellsTheVersionAndTheDensityFolder() {
        // Spaces around the name and inside the parentheses are ignored; dpi follows the xhdpi
        // qualifier of the test config.
        assertEquals(
            mapOf("version" to "1.0 (1), ", "build" to "1", "api" to "105", "dpi" to "xhdpi"),
            run(" appInfo( ) "),
        )
    }

    @Test
    fun aNumberWithoutAPointIsAnInteger() {
        // 42 parses to an Int, so it must equal 42 and not 42.0; 1.5 parses to a Double.
        assertEquals(listOf(42, 1.5), run("[42, 1.5]"))
    }

    @Test
    fun calcMainCategoryCombinesTheSelectionsOfTheSubcategories() {
        // Keys may be bare or quoted, and strings may use either quote.
        assertEquals("all", run("calcMainCategory({rock: {selected: 'all'}, \"jazz\": {selected: \"all\"}})"))
        // A 'none' next to an unknown selection yields 'none'.
        assertEquals("none", run("calcMainCategory({rock: {selected: 'none'}, jazz: {selected: 'other'}})"))
        // Mixed selections such as all, some and none yield 'some'.
        val categories = mapOf("rock" to mapOf("selected" to "all"), "jazz" to mapOf("selected" to "some"), "pop" to mapOf("selected" to "none"))
        assertEquals("some", run("calcMainCategory(it)", ModelEnvironment(mapOf("it" to categories), environment)))
        // A subcategory value that is no map yields 'none'.
        assertEquals("none", run("calcMainCategory({rock: [1, 2]})"))
    }

    @Test
    fun aBadScriptFailsWithWhatIsWrong() {
        // Each message names what went wrong, with the expected count or the 0-based position.
        fun failure(script: String) = assertThrows(ScriptingException::class.java) { run(script) }.message
        assertEquals("unknown operation 'playSound'", failure("playSound('gong')"))
        assertEquals("appInfo takes 0 arguments, but got 1", failure("appInfo(1)"))
        assertEquals("showMessage takes 0 to 3 arguments, but got 4", failure("showMessage('a', 1, 'b', 2)"))
        assertEquals("unknown variable 'it'", failure("showMessage(it)"))
        // 13 is the 0-based index of the '3' where a comma was expected.
        assertEquals("',' expected at 13 of 'appInfo(1, 2 3'", failure("appInfo(1, 2 3"))
        // 16 is the script's length: the unterminated string is reported at the end of input.
        assertEquals("unterminated string at 16 of 'showMessage('Hi)'", failure("showMessage('Hi)"))
    }
}
