/*
 * Renders a vertically scrolling screen body with the LayoutWeight form for two route endpoints,
 * then a full-width pill-shaped button, each followed by a 12 dp gap. The class only stores its
 * constructor arguments and passes them straight to LayoutWeight and the button when it is
 * composed; invoke never reads its scope argument.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.geo.RouteSearchEndpoint
import app.ui.common2.LayoutWeight

public class SectionContent(
  private val firstItem: RouteSearchEndpoint,
  private val firstWeight: Float,
  private val secondItem: RouteSearchEndpoint,
  private val secondWeight: Float,
  private val onFirstChange: (Any) -> Unit,
  private val onSecondChange: (Any) -> Unit,
  private val valueRenderer: (Any, Any) -> Unit,
  private val firstOptions: List<Any>,
  private val secondOptions: List<Any>,
  private val onSelect: (NoDelayItem) -> Unit,
  private val onClick: () -> Unit,
) {
  @Composable
  public operator fun invoke(scope: Any) {
    // fillMaxSize plus verticalScroll lets the content grow taller than the screen and scroll;
    // rememberScrollState keeps the scroll offset across recompositions.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {

      // The form and the button get the same 12 dp horizontal padding, so their left and right
      // edges line up.
      LayoutWeight(
        Modifier.padding(horizontal = 12.dp),
        firstItem,
        firstWeight,
        secondItem,
        secondWeight,
        onFirstChange,
        onSecondChange,
        valueRenderer,
        firstOptions,
        secondOptions,
        onSelect
      )
      Spacer(Modifier.height(12.dp))

      // Tapping calls onClick directly. The label comes from the shared
      // ComposableLambdas.buttonContent, the background from an app color resource and the text
      // colour from the theme's onSurface.
      Button(
        onClick = onClick,
        modifier = Modifier.padding(horizontal = 12.dp).fillMaxWidth(),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
          backgroundColor = colorResource(2131034353),
          contentColor = MaterialTheme.colors.onSurface,
        ),
        content = ComposableLambdas.buttonContent,
      )
      Spacer(Modifier.height(12.dp))
    }
  }
}
