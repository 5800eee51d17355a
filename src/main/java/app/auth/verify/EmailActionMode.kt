package app.auth.verify

/** What a Firebase e-mail action link asks for (its `mode` parameter). */
enum class EmailActionMode {
    RESET_PASSWORD,
    VERIFY_EMAIL,
}
