/*
 * Builds the inside of a system card in a ConstraintLayout scope: a connection icon, then model,
 * name, id32 and date texts. Each text is placed from a constraint block made with the reference
 * of the element before it, so the elements form a chain. Before building, it notes the scope's
 * helpers hash and resets the scope; afterwards, it calls onHelpersChanged if the hash has
 * changed.
 */
package com.bratetix.uicomponents.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.bratetix.theme.MyCTheme

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds everything needed for one pass and does its work in invoke, so the caller must call it
 * from composable code whose receiver scope is the given ConstraintLayoutScope.
 */
private class MyCCardSystemConstraintContent(
   private val scope: ConstraintLayoutScope,
   private val onHelpersChanged: () -> Unit,
   private val isConnected: Boolean,
   private val model: String,
   private val name: String,
   private val id32: String,
   private val date: Date
) {
  
  @Composable
  operator fun invoke() {
    with(scope) {
      // Taken before reset so that the check at the end compares this pass's helpers with the
      // previous pass's.
      val helpersHashCode = scope.helpersHashCode
      // Clears the scope so that createRefs below starts afresh on each recomposition.
      reset()
      // The destructuring order sets which reference goes to which element, and so the anchor each
      // later block uses.
      val (iconReference, modelReference, nameReference, id32Reference, yearReference) = createRefs()
      Image(
         painter = if (isConnected)
            painterResource(id =
               com.bratetix.common_ui_components.R.drawable.ic_system_connected
            )
          else
      	    painterResource(id =
               com.bratetix.common_ui_components.R.drawable.ic_system_not_connected
            ),
         contentDescription = null,
         modifier = Modifier
            .constrainAs(iconReference, ::MyCCardSystemConstraint1)
            .size(size = MyCTheme.dimensions.paddingXL)
            .clip(shape = CircleShape)
      )
      Text(
         text = model,
         modifier = Modifier
            .constrainAs(modelReference, remember(iconReference) {
      	      // Keyed on the anchor reference, so the block is rebuilt only when that reference
      	      // changes.
      	      MyCCardSystemLambda2(iconReference)
            })
            .padding(
               end = MyCTheme.dimensions.paddingLarge,
            ),
         color = MyCTheme.colors.primary,
         style = MyCTheme.typography.subtitle,
         overflow = TextOverflow.Ellipsis,
         maxLines = 1
      )
      Text(
         text = name,
         modifier = Modifier
            .constrainAs(nameReference, remember(modelReference) {
      	         MyCCardSystemLambda3(modelReference)
             })
             .padding(top = MyCTheme.dimensions.paddingLarge),
         style = MyCTheme.typography.h1,
         overflow = TextOverflow.Ellipsis,
         maxLines = 1
      )
      // The id32 value is passed as the format argument of the system_id32 string resource.
      Text(
         text = stringResource(id =
            com.bratetix.common_ui_components.R.string.system_id32,
            id32
         ),
         modifier = Modifier
            .constrainAs(id32Reference, remember(nameReference) {
      	      MyCCardSystemLambda4(nameReference)
            })
            .padding(top = MyCTheme.dimensions.paddingSmall),
         overflow = TextOverflow.Ellipsis,
         maxLines = 1
      )
      // Made on every pass with the device locale; day 5 of month 3 appears as "05/03/" followed
      // by the four-digit year.
      val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
      Text(
         text = formatter.format(date),
         modifier = Modifier
            .constrainAs(yearReference, remember(id32Reference) {
      	      MyCCardSystemLambda5(id32Reference)
            })
            .padding(top = MyCTheme.dimensions.paddingSmall),
         overflow = TextOverflow.Ellipsis,
         maxLines = 1
      )
      // Helpers created during this pass differ from the previous ones: let the layout re-measure
      if (scope.helpersHashCode != helpersHashCode) {
  		  onHelpersChanged()
      }
    }
  }
}
