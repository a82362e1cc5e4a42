package de.dravirix.app.activities

/** A content screen shown as a dialog over the screen that opened it. */
abstract class DialogActivity : ComponentContentActivity()
