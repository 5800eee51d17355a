package app.ui7
