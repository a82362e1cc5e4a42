package com.dravirix.moa.android.core.ui.theme.primitives

import androidx.compose.ui.graphics.Color

/**
 * The raw colour palette the three colour schemes are built from. Each name states its shade: c25 is
 * the lightest, c900 the darkest; an A suffix gives the alpha in percent (c200A20 is shade 200 at 20 %).
 */
@Suppress("MagicNumber")
object EDSAppColorPrimitives {
    /** Marks a token that a scheme does not define; drawn as no colour. */
    val UNDEFINED = Color.Unspecified

    /**
     * transparent is a real colour with zero alpha. UNDEFINED, by contrast, marks a colour that
     * was never set.
     */
    object Base {
        val transparent = Color.Transparent
        val dark500 = Color(0xFF1F2937)
    }

    object Mono {
        val white = Color(0xFFFFFFFF)
        val c25 = Color(0xFFFAFAFA)
        val c45 = Color(0xFFF4F4F5)
        val c50 = Color(0xFFF0F0F1)
        val c100 = Color(0xFFE4E4E7)
        val c200 = Color(0xFFD1D1D6)
        val c300 = Color(0xFFA8A8B0)
        val c500 = Color(0xFF71717A)
        val c600 = Color(0xFF52525B)
        val c700 = Color(0xFF3F3F46)
        val c800 = Color(0xFF27272A)
        val c900 = Color(0xFF18181B)
        val black = Color(0xFF000000)
        /**
         * Color(Long) takes ARGB with alpha in the top byte. Here 0xCC is 204 of 255, which is 80
         * %.
         */
        val blackA80 = Color(0xCC000000)
    }

    object Abyss {
        val c50 = Color(0xFFE8EDF3)
        val c100 = Color(0xFFD0DAE6)
        val c500 = Color(0xFF4A6380)
        val c600 = Color(0xFF3A4F68)
        val c800 = Color(0xFF1B2838)
    }

    object Accent {
        val c50 = Color(0xFFEAF2FF)
        /**
         * 0x1A is 26 of 255, about 10 %, which matches the A10 suffix.
         */
        val c50A10 = Color(0x1AEAF2FF)
        val c100 = Color(0xFFD3E4FF)
        val c200 = Color(0xFFA8C8FF)
        /**
         * 0x33 is 51 of 255, exactly 20 %. The other A20 shades use the same byte.
         */
        val c200A20 = Color(0x33A8C8FF)
        val c300 = Color(0xFF7AA9FF)
        val c400 = Color(0xFF4C8AFF)
        val c500 = Color(0xFF1F6BFF)
        val c600 = Color(0xFF1757D6)
        val c700 = Color(0xFF1045AD)
        val c800 = Color(0xFF0A3384)
        val c900 = Color(0xFF05225C)
    }

    object Blue {
        val c800 = Color(0xFF1E3A8A)
    }

    object Slate {
        val c50 = Color(0xFFF1F4F8)
        val c50A10 = Color(0x1AF1F4F8)
        val c100 = Color(0xFFDCE2EA)
        val c200 = Color(0xFFBCC6D3)
        val c200A20 = Color(0x33BCC6D3)
        val c500 = Color(0xFF64748B)
        val c600 = Color(0xFF475569)
        val c700 = Color(0xFF334155)
        val c800 = Color(0xFF1E293B)
        val c900 = Color(0xFF0F172A)
    }

    object Night {
        val c300 = Color(0xFF5B5F9E)
        val c400 = Color(0xFF43478A)
        val c500 = Color(0xFF2F3376)
        val c600 = Color(0xFF232662)
        val c700 = Color(0xFF181A4C)
    }

    object Forest {
        val c300 = Color(0xFF5FA37A)
        val c500 = Color(0xFF2F7A50)
        val c700 = Color(0xFF1B5034)
    }

    object Mint {
        val c200A20 = Color(0x33A7F3D0)
        val c500 = Color(0xFF10B981)
    }

    object Green {
        val c50 = Color(0xFFECFDF3)
        val c300 = Color(0xFF6CE9A6)
        val c500 = Color(0xFF12B76A)
        val c700 = Color(0xFF027A48)
        val c800 = Color(0xFF05603A)
    }

    object Red {
        val c100 = Color(0xFFFEE4E2)
        val c300 = Color(0xFFFDA29B)
        val c500 = Color(0xFFF04438)
        val c800 = Color(0xFF912018)
    }

    object Yellow {
        val c100 = Color(0xFFFEF0C7)
        val c500 = Color(0xFFF79009)
        val c800 = Color(0xFF93370D)
    }

    /** The palette of the FNAC flavor. */
    object Fnac {
        /**
         * These nested Mono, Yellow and Green share names with the top-level objects. Inside the
         * enclosing object an unqualified name resolves to these, so a top-level shade needs the
         * full path.
         */
        object Mono {
            val c100 = Color(0xFFF2F2F2)
            val c200 = Color(0xFFDDDDDD)
            val c300 = Color(0xFFB3B3B3)
            val c500 = Color(0xFF767676)
            val c600 = Color(0xFF545454)
            val c900 = Color(0xFF1A1A1A)
        }

        object Yellow {
            val c50 = Color(0xFFFFFBE6)
            val c100 = Color(0xFFFFF3BF)
            val c200 = Color(0xFFFFE98A)
            val c300 = Color(0xFFFFDE55)
            val c400 = Color(0xFFFFD42B)
            val c500 = Color(0xFFF5B700)
            val c600 = Color(0xFFD49E00)
            val c700 = Color(0xFFA87D00)
        }

        object Green {
            val c50 = Color(0xFFE9F7EF)
            val c100 = Color(0xFFC8EBD6)
            val c200 = Color(0xFF93D7AE)
            val c300 = Color(0xFF5EC286)
            val c500 = Color(0xFF1E9E55)
            val c600 = Color(0xFF178045)
            val c700 = Color(0xFF116335)
        }
    }
}
