package annotations

// Renamed names of kotlin-reflect annotation classes and Retrofit annotations, joined to the library classes.
typealias FormPart = retrofit2.http.Part
typealias MultipartForm = retrofit2.http.Multipart
typealias PostRequest = retrofit2.http.POST
