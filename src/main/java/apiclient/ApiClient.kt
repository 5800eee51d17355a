package apiclient

// The backend's Retrofit client (built in DI case 7 from the configured bizURL) under the name DependencyFactory uses.
typealias ApiClient = api.msc.client.MscApiClient
