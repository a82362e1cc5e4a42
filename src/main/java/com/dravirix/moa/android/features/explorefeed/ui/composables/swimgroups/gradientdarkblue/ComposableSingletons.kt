/*
 * Holds two composable lambdas that render SwimGroupGradientDarkBlue with dummy dark blue lanes
 * from ExploreFeedPreviewDataProvider and click and long-click handlers that ignore their index,
 * lane state and item. Each handler is wrapped in remember, so recomposition reuses the same
 * handler instance instead of passing the group a new one. Both lambdas have identical bodies and
 * read no outside state.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.dravirix.moa.android.features.explorefeed.ui.preview.ExploreFeedPreviewDataProvider
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

/**
 * Being an object, its vals are built once when first accessed, so every caller shares the same
 * lambda instances rather than creating new ones on each use.
 */
@Suppress("ComposableNaming", "LambdaParameterNaming", "MagicNumber", "LocalVariableNaming", "UNCHECKED_CAST")
internal object ComposableSingletonsSwimGroupGradientDarkBlueKt {
  /**
   * Preview content: dark blue gradient swim group with dummy lanes and no-op item callbacks.
   */
  internal val `lambda$1948975092`: @Composable () -> Unit =
      {
        val swimLanes = ExploreFeedPreviewDataProvider.provideDummySwimLanesGradientDarkBlue()
        val onSwimLaneItemClick = remember { { _: Int, _: SwimLaneState, _: ExploreFeedExperienceItem -> } }
        val onSwimLaneItemLongClick: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit = remember { { _: Int, _: SwimLaneState, _: ExploreFeedExperienceItem -> } }
        SwimGroupGradientDarkBlue(swimLanes, onSwimLaneItemClick, onSwimLaneItemLongClick)
      }

  /**
   * Preview content: dark blue gradient swim group with dummy lanes and no-op item callbacks.
   */
  internal val `lambda$1904662661`: @Composable () -> Unit =
      {
        val swimLanes = ExploreFeedPreviewDataProvider.provideDummySwimLanesGradientDarkBlue()
        val onSwimLaneItemClick = remember { { _: Int, _: SwimLaneState, _: ExploreFeedExperienceItem -> } }
        val onSwimLaneItemLongClick: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit = remember { { _: Int, _: SwimLaneState, _: ExploreFeedExperienceItem -> } }
        SwimGroupGradientDarkBlue(swimLanes, onSwimLaneItemClick, onSwimLaneItemLongClick)
      }
}
