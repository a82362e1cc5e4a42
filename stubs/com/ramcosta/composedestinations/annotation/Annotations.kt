// Stand-in for compose-destinations 2.x (see spec/Specs.kt): the annotations that mark the screens whose
// destinations the library's processor generates; no processor runs here, the destinations are written out.
package com.ramcosta.composedestinations.annotation

@Target(AnnotationTarget.FUNCTION)
annotation class Destination

@Target(AnnotationTarget.FUNCTION)
annotation class RootNavGraph
