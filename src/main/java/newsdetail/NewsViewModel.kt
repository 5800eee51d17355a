package newsdetail

import androidx.lifecycle.ViewModel
import app.news4.NewsRepository

/**
 * The view model the view-model factory builds for this key (ServiceFactory id 73) with its news repository. No
 * screen reads a member of it.
 */
class NewsViewModel(
    private val newsProvider: NewsRepository,
) : ViewModel()
